/*
 * Declares the typed handle for lb_ota_upgrade_err_ly; the layout has no views exposed by id, so
 * only its root and the binding lifecycle are reachable. inflate overloads build it under a parent
 * or standalone, and bind overloads wrap a view already inflated from it. Each overload without a
 * component forwards DataBindingUtil's default component to the deprecated one.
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
 * Binding for R.layout.lb_ota_upgrade_err_ly: the failed step; it binds no views.
 */
public abstract class LbOtaUpgradeErrLyBinding extends ViewDataBinding {
    /**
     * Takes only the root and the observed-field count.
     */
    protected LbOtaUpgradeErrLyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LbOtaUpgradeErrLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root attaches nothing and applies no parent layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeErrLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbOtaUpgradeErrLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_err_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaUpgradeErrLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeErrLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null and false: inflated standalone, not attached.
        return ViewDataBinding.<LbOtaUpgradeErrLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_err_ly, null, false, component);
    }

    @NonNull
    public static LbOtaUpgradeErrLyBinding bind(@NonNull View view) {
        // Wraps an existing view without inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeErrLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_upgrade_err_ly layout.
        return (LbOtaUpgradeErrLyBinding)bind(component, view, R.layout.lb_ota_upgrade_err_ly);
    }
}
