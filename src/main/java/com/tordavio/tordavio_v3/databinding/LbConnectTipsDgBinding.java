/*
 * Holds typed references to the views of the lb_connect_tips_dg layout, a root container and a
 * title text. The inflate methods build the tree from that layout and the bind methods wrap an
 * existing one. Both paths go through ViewDataBinding, which creates LbConnectTipsDgBindingImpl to
 * fill the two fields.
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

public abstract class LbConnectTipsDgBinding extends ViewDataBinding {
    /**
     * Root container of the layout; LbConnectTipsDgBindingImpl passes slot 0 here.
     */
    @NonNull
    public final LinearLayout lbConnectDgLy;
    @NonNull
    public final TextView lbConnectDgTitle;

    /**
     * LbConnectTipsDgBindingImpl passes 0 as _localFieldCount, since nothing is observed. The two
     * view arguments are positional.
     */
    protected LbConnectTipsDgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lbConnectDgLy, TextView lbConnectDgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbConnectDgLy = lbConnectDgLy;
        this.lbConnectDgTitle = lbConnectDgTitle;
    }

    @NonNull
    public static LbConnectTipsDgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbConnectTipsDgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.lb_connect_tips_dg under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<LbConnectTipsDgBinding>inflateInternal(inflater, R.layout.lb_connect_tips_dg, root, attachToRoot, component);
    }

    @NonNull
    public static LbConnectTipsDgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbConnectTipsDgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the tree comes back detached.
        return ViewDataBinding.<LbConnectTipsDgBinding>inflateInternal(inflater, R.layout.lb_connect_tips_dg, null, false, component);
    }

    public static LbConnectTipsDgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbConnectTipsDgBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_connect_tips_dg tree for the cast to hold.
        return (LbConnectTipsDgBinding)bind(component, view, R.layout.lb_connect_tips_dg);
    }
}
