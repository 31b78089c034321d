/*
 * Declares the binding for the FM volume popup content, holding the volume icon and seek bar that
 * the implementation finds by id. Callers get it by inflating the layout through an inflate
 * overload or by wrapping a view already inflated from it with bind. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_fm_volum_layout, the content of the FM volume popup.
 */
public abstract class LbFmVolumLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVolume;
    @NonNull
    public final SeekBar volumeSeekbar;

    /**
     * Both views are assigned once and are final, so they stay tied to this one inflated layout
     * for the binding's life.
     */
    protected LbFmVolumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgVolume, SeekBar volumeSeekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVolume = imgVolume;
        this.volumeSeekbar = volumeSeekbar;
    }

    @NonNull
    public static LbFmVolumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbFmVolumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates lb_fm_volum_layout and builds its binding through the
        // component-aware path.
        return ViewDataBinding.<LbFmVolumLayoutBinding>inflateInternal(inflater, R.layout.lb_fm_volum_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LbFmVolumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbFmVolumLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbFmVolumLayoutBinding>inflateInternal(inflater, R.layout.lb_fm_volum_layout, null, false, component);
    }

    public static LbFmVolumLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbFmVolumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind produced a binding for lb_fm_volum_layout, which holds
        // when the view was inflated from that layout.
        return (LbFmVolumLayoutBinding)bind(component, view, R.layout.lb_fm_volum_layout);
    }
}
