/*
 * Holds the views of R.layout.lb_ota_view, with the title exposed as the nested binding of its
 * include so callers reach the title's views through lbShakeTitle. The static inflate and bind
 * methods resolve that layout id through ViewDataBinding and cast the result to this type. The
 * short overloads supply DataBindingUtil.getDefaultComponent.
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
 * Binding for R.layout.lb_ota_view: the included title and lbOtaBodyLy, the container OtaActivity
 * swaps its step layouts into.
 */
public abstract class LbOtaViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout lbOtaBodyLy;
    /**
     * A binding rather than a view: the include is bound separately and this field points at its
     * binding.
     */
    @NonNull
    public final LbGeneralTitleBinding lbShakeTitle;

    protected LbOtaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout lbOtaBodyLy, LbGeneralTitleBinding lbShakeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbOtaBodyLy = lbOtaBodyLy;
        this.lbShakeTitle = lbShakeTitle;
    }

    @NonNull
    public static LbOtaViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root and still returns this binding.
        return ViewDataBinding.<LbOtaViewBinding>inflateInternal(inflater, R.layout.lb_ota_view, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<LbOtaViewBinding>inflateInternal(inflater, R.layout.lb_ota_view, null, false, component);
    }

    @NonNull
    public static LbOtaViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_view layout.
        return (LbOtaViewBinding)bind(component, view, R.layout.lb_ota_view);
    }
}
