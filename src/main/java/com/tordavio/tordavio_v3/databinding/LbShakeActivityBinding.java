/*
 * Gives typed entry points for the lb_shake_activity layout: every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.lb_shake_activity, and both bind overloads hand an
 * already inflated view to the base bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overload that takes one.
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
 * Binding for R.layout.lb_shake_activity, which binds no views.
 */
public abstract class LbShakeActivityBinding extends ViewDataBinding {
    /**
     * The local field count is the number of observables the subclass watches, and
     * LbShakeActivityBindingImpl passes 0.
     */
    protected LbShakeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LbShakeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbShakeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbShakeActivityBinding>inflateInternal(inflater, R.layout.lb_shake_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LbShakeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbShakeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root gets no layout params
        // from a parent.
        return ViewDataBinding.<LbShakeActivityBinding>inflateInternal(inflater, R.layout.lb_shake_activity, null, false, component);
    }

    public static LbShakeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbShakeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_shake_activity layout, and the base result is cast to
        // this type.
        return (LbShakeActivityBinding)bind(component, view, R.layout.lb_shake_activity);
    }
}
