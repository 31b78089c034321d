/*
 * Declares the binding for the shared title bar layout, with final fields for the bar itself, its
 * left container with icon and text, the centre text and the right icon. The root LinearLayout is
 * exposed as lbTitle, since the implementation passes slot 0 into that field. Static factories
 * inflate the layout or bind an existing view, with the short forms forwarding the default
 * component.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_general_title, the title bar that many layouts include.
 */
public abstract class LbGeneralTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lbTitle;
    @NonNull
    public final TextView lbTitleCenter;
    @NonNull
    public final ImageView lbTitleLeftImg;
    @NonNull
    public final LinearLayout lbTitleLeftLy;
    @NonNull
    public final TextView lbTitleLeftTv;
    @NonNull
    public final ImageView lbTitleRight;

    /**
     * Six views arrive already cast; the base constructor runs first and the fields are set before
     * the subclass schedules any pass.
     */
    protected LbGeneralTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lbTitle, TextView lbTitleCenter, ImageView lbTitleLeftImg,
        LinearLayout lbTitleLeftLy, TextView lbTitleLeftTv, ImageView lbTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbTitle = lbTitle;
        this.lbTitleCenter = lbTitleCenter;
        this.lbTitleLeftImg = lbTitleLeftImg;
        this.lbTitleLeftLy = lbTitleLeftLy;
        this.lbTitleLeftTv = lbTitleLeftTv;
        this.lbTitleRight = lbTitleRight;
    }

    @NonNull
    public static LbGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one, and inflateInternal accepts
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbGeneralTitleBinding>inflateInternal(inflater, R.layout.lb_general_title, root, attachToRoot, component);
    }

    @NonNull
    public static LbGeneralTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbGeneralTitleBinding>inflateInternal(inflater, R.layout.lb_general_title, null, false, component);
    }

    public static LbGeneralTitleBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, so nothing new is added to the view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbGeneralTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LbGeneralTitleBinding)bind(component, view, R.layout.lb_general_title);
    }
}
