/*
 * Typed handle for the fragment_shout layout: the nested binding of an included title layout, a
 * RectangProgress view and a ToggleButton, all final and set by the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, with R.layout.fragment_shout. The overloads with no component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.RectangProgress;

/**
 * Binding for R.layout.fragment_shout; lbAudioTitle is the included lb_general_title.
 */
public abstract class FragmentShoutBinding extends ViewDataBinding {
    @NonNull
    public final LbGeneralTitleBinding lbAudioTitle;
    @NonNull
    public final RectangProgress shoutProgress;
    @NonNull
    public final ToggleButton shoutSwitch;

    /**
     * The subclass passes the slots already cast; lbAudioTitle is a binding object, and the other
     * two are views from the same inflated tree.
     */
    protected FragmentShoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LbGeneralTitleBinding lbAudioTitle, RectangProgress shoutProgress,
        ToggleButton shoutSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbAudioTitle = lbAudioTitle;
        this.shoutProgress = shoutProgress;
        this.shoutSwitch = shoutSwitch;
    }

    @NonNull
    public static FragmentShoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<FragmentShoutBinding>inflateInternal(inflater, R.layout.fragment_shout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout params.
        return ViewDataBinding.<FragmentShoutBinding>inflateInternal(inflater, R.layout.fragment_shout, null, false, component);
    }

    public static FragmentShoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_shout layout, or the cast fails.
        return (FragmentShoutBinding)bind(component, view, R.layout.fragment_shout);
    }
}
