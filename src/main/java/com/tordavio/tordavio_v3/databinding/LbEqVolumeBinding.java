/*
 * Declares the typed handle for the volume layout: three ArcVolumeWidget dials held in public
 * final fields that the subclass constructor fills once. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in the base bind, both keyed by
 * R.layout.lb_eq_volume, so the library chooses the concrete binding from the layout. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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
import com.tordavio.tordavio_v3.view.ArcVolumeWidget;

/**
 * Binding for R.layout.lb_eq_volume: the volume, bass and treble dials.
 */
public abstract class LbEqVolumeBinding extends ViewDataBinding {
    @NonNull
    public final ArcVolumeWidget lpVolumeHeight;
    @NonNull
    public final ArcVolumeWidget lpVolumeLow;
    @NonNull
    public final ArcVolumeWidget lpVolumeVol;

    /**
     * The subclass chooses which mapped slot feeds each dial; this constructor only stores them
     * after the base records root and field count.
     */
    protected LbEqVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ArcVolumeWidget lpVolumeHeight, ArcVolumeWidget lpVolumeLow, ArcVolumeWidget lpVolumeVol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lpVolumeHeight = lpVolumeHeight;
        this.lpVolumeLow = lpVolumeLow;
        this.lpVolumeVol = lpVolumeVol;
    }

    /**
     * When attachToRoot is true, the result is added to root; otherwise root only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static LbEqVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component goes to inflateInternal unchanged, as an Object.
     */
    @NonNull
    @Deprecated
    public static LbEqVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbEqVolumeBinding>inflateInternal(inflater, R.layout.lb_eq_volume, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static LbEqVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with an explicit component.
     */
    @NonNull
    @Deprecated
    public static LbEqVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbEqVolumeBinding>inflateInternal(inflater, R.layout.lb_eq_volume, null, false, component);
    }

    /**
     * Attaches a binding to an existing view using the default component.
     */
    @NonNull
    public static LbEqVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqVolumeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_eq_volume layout.
        return (LbEqVolumeBinding)bind(component, view, R.layout.lb_eq_volume);
    }
}
