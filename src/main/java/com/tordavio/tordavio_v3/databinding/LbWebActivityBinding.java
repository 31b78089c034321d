/*
 * Typed binding for lb_web_activity that holds the nested LbGeneralTitleBinding and a WebView as
 * final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.lb_web_activity, and bind adopts a view already inflated from that layout. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * LbWebActivityBindingImpl maps the views and supplies them.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_web_activity; lbMusiTitle is the included lb_general_title.
 */
public abstract class LbWebActivityBinding extends ViewDataBinding {
    @NonNull
    public final LbGeneralTitleBinding lbMusiTitle;
    /**
     * LbWebActivityBindingImpl fills this from mapping slot 2.
     */
    @NonNull
    public final WebView lbTagreweb;

    /**
     * The Impl passes 1 as the local field count, which reserves field 0 for the nested title
     * binding.
     */
    protected LbWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LbGeneralTitleBinding lbMusiTitle, WebView lbTagreweb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbMusiTitle = lbMusiTitle;
        this.lbTagreweb = lbTagreweb;
    }

    @NonNull
    public static LbWebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbWebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbWebActivityBinding>inflateInternal(inflater, R.layout.lb_web_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LbWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbWebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root carries no parent layout params.
        return ViewDataBinding.<LbWebActivityBinding>inflateInternal(inflater, R.layout.lb_web_activity, null, false, component);
    }

    public static LbWebActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an lb_web_activity root, and the base result is cast to this type.
        return (LbWebActivityBinding)bind(component, view, R.layout.lb_web_activity);
    }
}
