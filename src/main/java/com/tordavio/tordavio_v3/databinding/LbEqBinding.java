/*
 * Holds typed references to the views of the lb_eq layout: a pager view and an included title
 * layout exposed as its own binding. The inflate and bind factories go through ViewDataBinding,
 * which creates LbEqBindingImpl to fill the fields. Callers can then use the fields in place of id
 * lookups.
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
import com.tordavio.tordavio_v3.view.ViewPagerNoScoroll;

public abstract class LbEqBinding extends ViewDataBinding {
    /**
     * Custom pager view from the app's view package; LbEqBindingImpl takes it from slot 2.
     */
    @NonNull
    public final ViewPagerNoScoroll eqViewpage;
    /**
     * Binding of the included lb_eq_title layout, not a View. Its views are reached through its
     * own fields.
     */
    @NonNull
    public final LbEqTitleBinding lbEqTitlebtn;

    /**
     * LbEqBindingImpl passes 1 as _localFieldCount, the one observed field being the included
     * binding.
     */
    protected LbEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPagerNoScoroll eqViewpage, LbEqTitleBinding lbEqTitlebtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eqViewpage = eqViewpage;
        this.lbEqTitlebtn = lbEqTitlebtn;
    }

    @NonNull
    public static LbEqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.lb_eq under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<LbEqBinding>inflateInternal(inflater, R.layout.lb_eq, root, attachToRoot, component);
    }

    @NonNull
    public static LbEqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the tree comes back detached.
        return ViewDataBinding.<LbEqBinding>inflateInternal(inflater, R.layout.lb_eq, null, false, component);
    }

    public static LbEqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbEqBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_eq tree for the cast to hold.
        return (LbEqBinding)bind(component, view, R.layout.lb_eq);
    }
}
