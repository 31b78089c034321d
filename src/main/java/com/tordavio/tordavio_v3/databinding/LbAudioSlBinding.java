/*
 * Declares the single typed view of the audio source screen, a FrameLayout container, and the
 * static ways to obtain a binding. The field is final and set once by the constructor. Each
 * inflate and bind overload reaches ViewDataBinding with R.layout.lb_audio_sl, using
 * DataBindingUtil's default component when none is passed.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_audio_sl; musicViewpage is the container the audio pages are placed in.
 */
public abstract class LbAudioSlBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout musicViewpage;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed.
     */
    protected LbAudioSlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout musicViewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicViewpage = musicViewpage;
    }

    @NonNull
    public static LbAudioSlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component; the root and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioSlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbAudioSlBinding>inflateInternal(inflater, R.layout.lb_audio_sl, root, attachToRoot, component);
    }

    @NonNull
    public static LbAudioSlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioSlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the root's layout_ attributes are not applied.
        return ViewDataBinding.<LbAudioSlBinding>inflateInternal(inflater, R.layout.lb_audio_sl, null, false, component);
    }

    public static LbAudioSlBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbAudioSlBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_audio_sl layout for this cast to hold.
        return (LbAudioSlBinding)bind(component, view, R.layout.lb_audio_sl);
    }
}
