/*
 * Declares the typed handle for lb_ota_upgrade_end_ly with two views fixed at construction: a
 * TextView and an AppCompatImageView. Static inflate overloads create the layout, attached or
 * detached, and static bind overloads wrap a view already inflated from it. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding with the lb_ota_upgrade_end_ly layout id.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_ota_upgrade_end_ly: the finished step: the finish image and the closing
 * text.
 */
public abstract class LbOtaUpgradeEndLyBinding extends ViewDataBinding {
    @NonNull
    public final TextView lbOtaEndTv;
    @NonNull
    public final AppCompatImageView lbOtaUpFinish;

    /**
     * Parameter order is text, then image. A subclass must pass the views in that order, whatever
     * slots they came from.
     */
    protected LbOtaUpgradeEndLyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView lbOtaEndTv, AppCompatImageView lbOtaUpFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbOtaEndTv = lbOtaEndTv;
        this.lbOtaUpFinish = lbOtaUpFinish;
    }

    @NonNull
    public static LbOtaUpgradeEndLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False uses root for layout params only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeEndLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbOtaUpgradeEndLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_end_ly, root, attachToRoot, component);
    }

    @NonNull
    public static LbOtaUpgradeEndLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeEndLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: no parent and no layout params.
        return ViewDataBinding.<LbOtaUpgradeEndLyBinding>inflateInternal(inflater, R.layout.lb_ota_upgrade_end_ly, null, false, component);
    }

    @NonNull
    public static LbOtaUpgradeEndLyBinding bind(@NonNull View view) {
        // Wraps an existing view; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbOtaUpgradeEndLyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_ota_upgrade_end_ly layout.
        return (LbOtaUpgradeEndLyBinding)bind(component, view, R.layout.lb_ota_upgrade_end_ly);
    }
}
