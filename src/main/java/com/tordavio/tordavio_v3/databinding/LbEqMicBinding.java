/*
 * Declares the typed handle for the microphone layout: public final ArcVolumeWidget fields set
 * once by the subclass constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.lb_eq_mic, and each bind overload ends in the base
 * bind with the same layout id, so the library picks the concrete binding from that id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.lb_eq_mic: the six microphone dials.
 */
public abstract class LbEqMicBinding extends ViewDataBinding {
    @NonNull
    public final ArcVolumeWidget lbMicDelay;
    @NonNull
    public final ArcVolumeWidget lbMicHeight;
    @NonNull
    public final ArcVolumeWidget lbMicLow;
    @NonNull
    public final ArcVolumeWidget lbMicRb;
    @NonNull
    public final ArcVolumeWidget lbMicRepeat;
    @NonNull
    public final ArcVolumeWidget lbMicVol;

    /**
     * The subclass supplies each dial from the slot mapBindings found for its id, and the base
     * class keeps the root and observed-field count.
     */
    protected LbEqMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ArcVolumeWidget lbMicDelay, ArcVolumeWidget lbMicHeight, ArcVolumeWidget lbMicLow,
        ArcVolumeWidget lbMicRb, ArcVolumeWidget lbMicRepeat, ArcVolumeWidget lbMicVol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbMicDelay = lbMicDelay;
        this.lbMicHeight = lbMicHeight;
        this.lbMicLow = lbMicLow;
        this.lbMicRb = lbMicRb;
        this.lbMicRepeat = lbMicRepeat;
        this.lbMicVol = lbMicVol;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static LbEqMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and passed through unchecked to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static LbEqMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbEqMicBinding>inflateInternal(inflater, R.layout.lb_eq_mic, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout parameters from a parent are not applied.
     */
    @NonNull
    public static LbEqMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, the same as the single-argument overload.
     */
    @NonNull
    @Deprecated
    public static LbEqMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbEqMicBinding>inflateInternal(inflater, R.layout.lb_eq_mic, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static LbEqMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqMicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_eq_mic layout.
        return (LbEqMicBinding)bind(component, view, R.layout.lb_eq_mic);
    }
}
