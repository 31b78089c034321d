/*
 * Declares the typed parts of one audio page: a RecyclerView and, as lbAudioTitle, a nested
 * binding rather than a view. Fields are final and set once by the constructor. Each inflate and
 * bind overload reaches ViewDataBinding with R.layout.lb_audio_viewpage, using DataBindingUtil's
 * default component when none is passed.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_audio_viewpage; lbAudioTitle is the included lb_audiosl_title.
 */
public abstract class LbAudioViewpageBinding extends ViewDataBinding {
    /**
     * This is a binding, not a view, so the title's views are reached through it.
     */
    @NonNull
    public final LbAudioslTitleBinding lbAudioTitle;
    @NonNull
    public final RecyclerView lbAuidoType;

    protected LbAudioViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LbAudioslTitleBinding lbAudioTitle, RecyclerView lbAuidoType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbAudioTitle = lbAudioTitle;
        this.lbAuidoType = lbAuidoType;
    }

    @NonNull
    public static LbAudioViewpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component; the root and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioViewpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbAudioViewpageBinding>inflateInternal(inflater, R.layout.lb_audio_viewpage, root, attachToRoot, component);
    }

    @NonNull
    public static LbAudioViewpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioViewpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the root's layout_ attributes are not applied.
        return ViewDataBinding.<LbAudioViewpageBinding>inflateInternal(inflater, R.layout.lb_audio_viewpage, null, false, component);
    }

    public static LbAudioViewpageBinding bind(@NonNull View view) {
        // Wraps an already inflated page, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbAudioViewpageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_audio_viewpage layout for this cast to hold.
        return (LbAudioViewpageBinding)bind(component, view, R.layout.lb_audio_viewpage);
    }
}
