/*
 * Exposes the lbUploadBtn Button of R.layout.lb_ota_upgrade_start_ly and the factory methods that
 * create a binding for it. The plain inflate overloads and bind(View) pass
 * DataBindingUtil.getDefaultComponent to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library builds the concrete
 * subclass, which is cast to this type.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_ota_upgrade_start_ly: the start step with its upgrade button.
 */
public abstract class LbOtaUpgradeStartLyBinding extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so it refers to the same view for the binding's whole
     * life.
     */
    @NonNull
    public final Button lbUploadBtn;

    /**
     * Subclasses pass the count of observed local fields and the button they found in the mapped
     * views.
     */
    protected LbOtaUpgradeStartLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button lbUploadBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbUploadBtn = lbUploadBtn;
    }

    @NonNull
    public static LbOtaUpgradeStartLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeStartLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<LbOtaUpgradeStartLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_start_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaUpgradeStartLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeStartLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbOtaUpgradeStartLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_start_ly, null, false, component);
    }

    @NonNull
    public static LbOtaUpgradeStartLyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeStartLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_upgrade_start_ly layout.
        return (LbOtaUpgradeStartLyBinding)bind(component, view, R.layout.lb_ota_upgrade_start_ly);
    }
}
