/*
 * Declares the typed handle for lb_ota_upgrade_check_ly, which exposes no views by id, so only the
 * root and the binding lifecycle are reachable through it. The inflate overloads create the layout
 * for a parent or on its own, and the bind overloads wrap a view already made from it. Any
 * overload that lacks a component supplies DataBindingUtil's default one and forwards to the
 * deprecated overload.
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
 * Binding for R.layout.lb_ota_upgrade_check_ly: the step shown when there is no newer firmware; it
 * binds no views.
 */
public abstract class LbOtaUpgradeCheckLyBinding extends ViewDataBinding {
    /**
     * No view arguments: the constructor takes the root and the number of observed fields only.
     */
    protected LbOtaUpgradeCheckLyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LbOtaUpgradeCheckLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout params. When root is null, none are
        // applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeCheckLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbOtaUpgradeCheckLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_check_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaUpgradeCheckLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeCheckLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false inflates the layout standalone.
        return ViewDataBinding.<LbOtaUpgradeCheckLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_check_ly, null, false, component);
    }

    @NonNull
    public static LbOtaUpgradeCheckLyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeCheckLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_upgrade_check_ly layout.
        return (LbOtaUpgradeCheckLyBinding)bind(component, view, R.layout.lb_ota_upgrade_check_ly);
    }
}
