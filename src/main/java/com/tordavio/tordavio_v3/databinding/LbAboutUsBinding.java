/*
 * Typed handle for the lb_about_us layout; its only field is lbShakeTitle, the nested binding of
 * an included title layout, set once by the protected constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, with
 * R.layout.lb_about_us. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_about_us: the included title and the about text.
 */
public abstract class LbAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final LbGeneralTitleBinding lbShakeTitle;

    /**
     * lbShakeTitle is a binding object rather than a View, and it is marked non-null.
     */
    protected LbAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LbGeneralTitleBinding lbShakeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbShakeTitle = lbShakeTitle;
    }

    @NonNull
    public static LbAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated tree only if attachToRoot is true; otherwise it only supplies
        // layout params.
        return ViewDataBinding.<LbAboutUsBinding>inflateInternal(inflater, R.layout.lb_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static LbAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so no parent layout params apply.
        return ViewDataBinding.<LbAboutUsBinding>inflateInternal(inflater, R.layout.lb_about_us, null, false, component);
    }

    @NonNull
    public static LbAboutUsBinding bind(@NonNull View view) {
        // Uses the default component and the same cast as the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_about_us layout.
        return (LbAboutUsBinding)bind(component, view, R.layout.lb_about_us);
    }
}
