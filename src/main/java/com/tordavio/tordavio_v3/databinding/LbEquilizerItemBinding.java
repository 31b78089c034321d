/*
 * Declares the typed handle for one equalizer preset tile: an ImageView, a TextView and the
 * LinearLayout root. Each is held in a public final field set once by the subclass constructor.
 * Every inflate overload goes through ViewDataBinding.inflateInternal and every bind overload
 * through the base bind, both with R.layout.lb_equilizer_item. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for R.layout.lb_equilizer_item: one preset tile of the equalizer grid.
 */
public abstract class LbEquilizerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lbEqItemImg;
    @NonNull
    public final LinearLayout lbEqItemLy;
    @NonNull
    public final TextView lbEqItemTv;

    /**
     * Only stores the views; the subclass passes the root LinearLayout as lbEqItemLy.
     */
    protected LbEquilizerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView lbEqItemImg, LinearLayout lbEqItemLy, TextView lbEqItemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbEqItemImg = lbEqItemImg;
        this.lbEqItemLy = lbEqItemLy;
        this.lbEqItemTv = lbEqItemTv;
    }

    /**
     * For a list item, root is usually the parent and attachToRoot false, so the parent supplies
     * layout parameters without adding the view.
     */
    @NonNull
    public static LbEquilizerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object component is passed on to inflateInternal as is.
     */
    @NonNull
    @Deprecated
    public static LbEquilizerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbEquilizerItemBinding>inflateInternal(inflater, R.layout.lb_equilizer_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied.
     */
    @NonNull
    public static LbEquilizerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with an explicit component.
     */
    @NonNull
    @Deprecated
    public static LbEquilizerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbEquilizerItemBinding>inflateInternal(inflater, R.layout.lb_equilizer_item, null, false, component);
    }

    /**
     * Wraps an already inflated tile with the default component.
     */
    @NonNull
    public static LbEquilizerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEquilizerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_equilizer_item layout.
        return (LbEquilizerItemBinding)bind(component, view, R.layout.lb_equilizer_item);
    }
}
