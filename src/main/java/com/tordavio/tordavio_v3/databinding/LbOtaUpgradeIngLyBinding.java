/*
 * Exposes the lbUploadPro view of R.layout.lb_ota_upgrade_ing_ly and the static ways to create a
 * binding for it. Both inflate paths end in ViewDataBinding.inflateInternal and the bind path ends
 * in ViewDataBinding.bind, each with this layout id; the library builds the concrete subclass and
 * the result is cast to this type. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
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
import com.tordavio.tordavio_v3.view.ProgressBar;

/**
 * Binding for R.layout.lb_ota_upgrade_ing_ly: the upgrading step with its progress bar.
 */
public abstract class LbOtaUpgradeIngLyBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never replaced, since the field is final.
     */
    @NonNull
    public final ProgressBar lbUploadPro;

    /**
     * _localFieldCount is the number of observables the subclass watches; the progress bar arrives
     * already found and cast.
     */
    protected LbOtaUpgradeIngLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar lbUploadPro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbUploadPro = lbUploadPro;
    }

    @NonNull
    public static LbOtaUpgradeIngLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root to build layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeIngLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbOtaUpgradeIngLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_ing_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaUpgradeIngLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeIngLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view gets no layout params from a container until it is added
        // to one.
        return ViewDataBinding.<LbOtaUpgradeIngLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_ing_ly, null, false, component);
    }

    @NonNull
    public static LbOtaUpgradeIngLyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeIngLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_upgrade_ing_ly layout.
        return (LbOtaUpgradeIngLyBinding)bind(component, view, R.layout.lb_ota_upgrade_ing_ly);
    }
}
