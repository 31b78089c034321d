/*
 * Holds typed references to the views of the lb_audiosl_title layout: a title row with a left
 * group of an image and a text, a centre text, and a right-hand GIF view. The static inflate
 * methods build the view tree from that layout, and the bind methods wrap a view that is already
 * inflated. Both paths end in ViewDataBinding, which constructs LbAudioslTitleBindingImpl to fill
 * these fields. Callers then read the public fields directly instead of looking views up by id.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class LbAudioslTitleBinding extends ViewDataBinding {
    /**
     * Root of the layout: LbAudioslTitleBindingImpl passes mapped slot 0 here, which is the root
     * view handed to the binding.
     */
    @NonNull
    public final LinearLayout lbTitle;
    @NonNull
    public final TextView lbTitleCenter;
    @NonNull
    public final ImageView lbTitleLeftImg;
    @NonNull
    public final LinearLayout lbTitleLeftLy;
    @NonNull
    public final TextView lbTitleLeftTv;
    /**
     * A GifImageView from the droidsonroids gif library, so this view can show animated GIFs as
     * well as still images.
     */
    @NonNull
    public final GifImageView lbTitleRight;

    /**
     * _localFieldCount tells the base class how many observed fields to track, and
     * LbAudioslTitleBindingImpl passes 0. The view arguments are positional, so their order must
     * match the order the subclass casts its bindings slots in.
     */
    protected LbAudioslTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lbTitle, TextView lbTitleCenter, ImageView lbTitleLeftImg,
        LinearLayout lbTitleLeftLy, TextView lbTitleLeftTv, GifImageView lbTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbTitle = lbTitle;
        this.lbTitleCenter = lbTitleCenter;
        this.lbTitleLeftImg = lbTitleLeftImg;
        this.lbTitleLeftLy = lbTitleLeftLy;
        this.lbTitleLeftTv = lbTitleLeftTv;
        this.lbTitleRight = lbTitleRight;
    }

    @NonNull
    public static LbAudioslTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which is null unless one was set on
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioslTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.lb_audiosl_title under root, attaching it only when
        // attachToRoot is true, and returns the binding the framework builds for that tree.
        return ViewDataBinding.<LbAudioslTitleBinding>inflateInternal(inflater, R.layout.lb_audiosl_title, root, attachToRoot, component);
    }

    @NonNull
    public static LbAudioslTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAudioslTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the views come back detached and are not measured
        // against any parent's layout params.
        return ViewDataBinding.<LbAudioslTitleBinding>inflateInternal(inflater, R.layout.lb_audiosl_title, null, false, component);
    }

    public static LbAudioslTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbAudioslTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a tree inflated from lb_audiosl_title,
        // since that layout id selects which binding class is built.
        return (LbAudioslTitleBinding)bind(component, view, R.layout.lb_audiosl_title);
    }
}
