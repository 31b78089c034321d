/*
 * Typed handle for the fragment_seach layout; it exposes no view fields, only the root that
 * ViewDataBinding holds. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, all with R.layout.fragment_seach. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_seach, which binds no views.
 */
public abstract class FragmentSeachBinding extends ViewDataBinding {
    /**
     * FragmentSeachBindingImpl passes 0 for _localFieldCount, since nothing in this layout is
     * observed.
     */
    protected FragmentSeachBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated tree only when attachToRoot is true; otherwise it only
        // supplies layout params.
        return ViewDataBinding.<FragmentSeachBinding>inflateInternal(inflater, R.layout.fragment_seach, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: the parent is null and attachToRoot is false.
        return ViewDataBinding.<FragmentSeachBinding>inflateInternal(inflater, R.layout.fragment_seach, null, false, component);
    }

    public static FragmentSeachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeachBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_seach layout.
        return (FragmentSeachBinding)bind(component, view, R.layout.fragment_seach);
    }
}
