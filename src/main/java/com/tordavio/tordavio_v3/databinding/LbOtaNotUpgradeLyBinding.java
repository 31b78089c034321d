/*
 * Declares the typed handle for lb_ota_not_upgrade_ly, through which a caller reaches only the
 * root view and the binding lifecycle. inflate overloads build the layout, attached to a parent or
 * detached, and bind overloads wrap a view already built from it. Each overload without a
 * component hands DataBindingUtil's default component to the deprecated overload that does the
 * work.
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
 * Binding for R.layout.lb_ota_not_upgrade_ly: the step shown when the speaker refuses the upgrade;
 * it binds no views.
 */
public abstract class LbOtaNotUpgradeLyBinding extends ViewDataBinding {
    /**
     * Only the root and the observed-field count are taken, since no view is exposed by id.
     */
    protected LbOtaNotUpgradeLyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LbOtaNotUpgradeLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, nothing is attached and no parent layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaNotUpgradeLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbOtaNotUpgradeLyBinding>inflateInternal(inflater, R.layout.lb_ota_not_upgrade_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaNotUpgradeLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaNotUpgradeLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false build the tree unattached.
        return ViewDataBinding.<LbOtaNotUpgradeLyBinding>inflateInternal(inflater, R.layout.lb_ota_not_upgrade_ly, null, false, component);
    }

    @NonNull
    public static LbOtaNotUpgradeLyBinding bind(@NonNull View view) {
        // Wraps an existing view and inflates nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaNotUpgradeLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_not_upgrade_ly layout.
        return (LbOtaNotUpgradeLyBinding)bind(component, view, R.layout.lb_ota_not_upgrade_ly);
    }
}
