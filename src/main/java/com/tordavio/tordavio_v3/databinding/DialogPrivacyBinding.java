/*
 * Declares the typed handle to the views of the dialog_privacy layout: five non-null view fields,
 * set once by the protected constructor, plus static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_privacy, and each bind overload ends in
 * ViewDataBinding.bind with that same layout id. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). DialogPrivacyBindingImpl finds the views in the
 * inflated tree and passes them to the constructor.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.dialog_privacy; the dialogs size the root, dialogRgbLayout.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogRgbCancel;
    @NonNull
    public final TextView dialogRgbConfirm;
    @NonNull
    public final LinearLayout dialogRgbLayout;
    @NonNull
    public final TextView privacyContent;
    @NonNull
    public final TextView titleTv;

    /**
     * Takes views already found in the inflated tree; the fields are final, so the set of views is
     * fixed for the life of the binding. _localFieldCount is the number of observed fields the
     * subclass tracks, and DialogPrivacyBindingImpl passes 0.
     */
    protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogRgbCancel, TextView dialogRgbConfirm, LinearLayout dialogRgbLayout,
        TextView privacyContent, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogRgbCancel = dialogRgbCancel;
        this.dialogRgbConfirm = dialogRgbConfirm;
        this.dialogRgbLayout = dialogRgbLayout;
        this.privacyContent = privacyContent;
        this.titleTv = titleTv;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_privacy into root when attachToRoot is true; otherwise root only
        // supplies layout params and the returned binding's root stays detached.
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and its root gets no parent
        // layout params.
        return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
    }

    public static DialogPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a dialog_privacy layout.
        return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
    }
}
