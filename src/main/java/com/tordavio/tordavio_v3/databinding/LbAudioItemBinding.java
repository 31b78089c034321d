/*
 * Declares the typed views of one audio source cell (an image, its container and a label) and the
 * static ways to obtain a binding for it. Fields are final and set once by the constructor from
 * views the generated subclass finds. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.lb_audio_item, filling in DataBindingUtil's default component when none is given.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_audio_item, one cell of the audio source grid.
 */
public abstract class LbAudioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lbAudioItemImg;
    /**
     * The cell's root view; the subclass fills it from slot 0.
     */
    @NonNull
    public final LinearLayout lbAudioItemLy;
    @NonNull
    public final TextView lbAudioItemTv;

    protected LbAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView lbAudioItemImg, LinearLayout lbAudioItemLy, TextView lbAudioItemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbAudioItemImg = lbAudioItemImg;
        this.lbAudioItemLy = lbAudioItemLy;
        this.lbAudioItemTv = lbAudioItemTv;
    }

    @NonNull
    public static LbAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the grid as root with false gives the cell the grid's layout params without
        // adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbAudioItemBinding>inflateInternal(inflater, R.layout.lb_audio_item, root, attachToRoot, component);
    }

    @NonNull
    public static LbAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the cell's root layout_ attributes are not applied.
        return ViewDataBinding.<LbAudioItemBinding>inflateInternal(inflater, R.layout.lb_audio_item, null, false, component);
    }

    public static LbAudioItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_audio_item layout for the cast to hold.
        return (LbAudioItemBinding)bind(component, view, R.layout.lb_audio_item);
    }
}
