/*
 * Typed binding for lb_web_item_ly that exposes an ImageView, a LinearLayout and a TextView, each
 * fixed at construction. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.lb_web_item_ly, and bind adopts a view already inflated from that layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and call the deprecated
 * overload that takes it.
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
 * Binding for R.layout.lb_web_item_ly, one cell of the web music grid.
 */
public abstract class LbWebItemLyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lbWebItemImg;
    @NonNull
    public final LinearLayout lbWebItemLy;
    @NonNull
    public final TextView lbWebItemTv;

    /**
     * A subclass supplies the views already cast from its mapping array, and the fields are final.
     */
    protected LbWebItemLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView lbWebItemImg, LinearLayout lbWebItemLy, TextView lbWebItemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbWebItemImg = lbWebItemImg;
        this.lbWebItemLy = lbWebItemLy;
        this.lbWebItemTv = lbWebItemTv;
    }

    @NonNull
    public static LbWebItemLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and then calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbWebItemLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is given it supplies layout params, and attachToRoot decides whether the new
        // view is also added to it.
        return ViewDataBinding.<LbWebItemLyBinding>inflateInternal(inflater, R.layout.lb_web_item_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbWebItemLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbWebItemLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root gets no parent layout params.
        return ViewDataBinding.<LbWebItemLyBinding>inflateInternal(inflater, R.layout.lb_web_item_ly, null, false, component);
    }

    public static LbWebItemLyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbWebItemLyBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects an lb_web_item_ly root, and the base result is cast to this type.
        return (LbWebItemLyBinding)bind(component, view, R.layout.lb_web_item_ly);
    }
}
