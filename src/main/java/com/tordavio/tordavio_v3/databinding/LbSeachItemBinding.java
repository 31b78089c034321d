/*
 * Holds the three views of R.layout.lb_seach_item: a divider View, the item LinearLayout and its
 * TextView. Inflate overloads without a component pass DataBindingUtil.getDefaultComponent on.
 * Both the inflate and bind paths give ViewDataBinding this layout id and cast the result to this
 * type, and the protected constructor only stores views that a subclass found.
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
 * Binding for R.layout.lb_seach_item, one row of the device search list.
 */
public abstract class LbSeachItemBinding extends ViewDataBinding {
    @NonNull
    public final View lbSeachItemDivider;
    @NonNull
    public final LinearLayout lbSeachItemLy;
    @NonNull
    public final TextView lbSeachItemTv;

    /**
     * The localFieldCount and views come from the subclass; this class does no lookups itself.
     */
    protected LbSeachItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View lbSeachItemDivider, LinearLayout lbSeachItemLy, TextView lbSeachItemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbSeachItemDivider = lbSeachItemDivider;
        this.lbSeachItemLy = lbSeachItemLy;
        this.lbSeachItemTv = lbSeachItemTv;
    }

    @NonNull
    public static LbSeachItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is left unattached and root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbSeachItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbSeachItemBinding>inflateInternal(inflater, R.layout.lb_seach_item, root, attachToRoot, component);
    }

    @NonNull
    public static LbSeachItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbSeachItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means no layout params come from a container until the view is added.
        return ViewDataBinding.<LbSeachItemBinding>inflateInternal(inflater, R.layout.lb_seach_item, null, false, component);
    }

    public static LbSeachItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbSeachItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of lb_seach_item, since the result is cast to this type.
        return (LbSeachItemBinding)bind(component, view, R.layout.lb_seach_item);
    }
}
