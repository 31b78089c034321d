/*
 * Typed binding for lb_up_data_dialog that holds four TextViews and the root LinearLayout as final
 * fields, each set once by the constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.lb_up_data_dialog, and bind adopts a view that was
 * already inflated. The overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and LbUpDataDialogBindingImpl maps the views and passes them in.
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
 * Binding for R.layout.lb_up_data_dialog; the dialog sizes the root, lbFmFavLy.
 */
public abstract class LbUpDataDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView lbFmFavCancel;
    @NonNull
    public final TextView lbFmFavConfirm;
    @NonNull
    public final TextView lbFmFavEdtv;
    /**
     * This is the root view, which LbUpDataDialogBindingImpl fills from mapping slot 0.
     */
    @NonNull
    public final LinearLayout lbFmFavLy;
    @NonNull
    public final TextView lbUpdgTitle;

    /**
     * Parameters are taken in the order written here, which differs from the mapping slots, so the
     * Impl reorders them; for example lbFmFavCancel comes from slot 3.
     */
    protected LbUpDataDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView lbFmFavCancel, TextView lbFmFavConfirm, TextView lbFmFavEdtv,
        LinearLayout lbFmFavLy, TextView lbUpdgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbFmFavCancel = lbFmFavCancel;
        this.lbFmFavConfirm = lbFmFavConfirm;
        this.lbFmFavEdtv = lbFmFavEdtv;
        this.lbFmFavLy = lbFmFavLy;
        this.lbUpdgTitle = lbUpdgTitle;
    }

    @NonNull
    public static LbUpDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbUpDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbUpDataDialogBinding>inflateInternal(inflater, R.layout.lb_up_data_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LbUpDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbUpDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root gets no parent layout params.
        return ViewDataBinding.<LbUpDataDialogBinding>inflateInternal(inflater, R.layout.lb_up_data_dialog, null, false, component);
    }

    public static LbUpDataDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbUpDataDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an lb_up_data_dialog layout, and the base result is cast to this
        // type.
        return (LbUpDataDialogBinding)bind(component, view, R.layout.lb_up_data_dialog);
    }
}
