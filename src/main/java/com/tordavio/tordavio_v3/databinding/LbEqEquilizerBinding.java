/*
 * Holds typed references to the views of the lb_eq_equilizer layout. These are eight vertical seek
 * bars, reset and save buttons, an included general title layout exposed as its own binding, a
 * RecyclerView, a RelativeLayout and a Space. The inflate methods build the tree from that layout
 * and the bind methods wrap an existing one. Both paths go through ViewDataBinding, which creates
 * the concrete subclass that fills these fields.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.VerticalSeekBar;

public abstract class LbEqEquilizerBinding extends ViewDataBinding {
    /**
     * eqSeekbar1 to eqSeekbar8 are filled from the constructor parameters of the same numbers.
     * Because the arguments are positional, reordering them silently swaps which view each field
     * holds.
     */
    @NonNull
    public final VerticalSeekBar eqSeekbar1;
    @NonNull
    public final VerticalSeekBar eqSeekbar2;
    @NonNull
    public final VerticalSeekBar eqSeekbar3;
    @NonNull
    public final VerticalSeekBar eqSeekbar4;
    @NonNull
    public final VerticalSeekBar eqSeekbar5;
    @NonNull
    public final VerticalSeekBar eqSeekbar6;
    @NonNull
    public final VerticalSeekBar eqSeekbar7;
    @NonNull
    public final VerticalSeekBar eqSeekbar8;
    /**
     * Plain Buttons. Any click handling is attached by callers, because this class sets no
     * listeners.
     */
    @NonNull
    public final Button lbEqResetBtn;
    @NonNull
    public final Button lbEqSaveBtn;
    /**
     * Binding of the included lb_general_title layout, not a View. Reach its views through its own
     * fields and its top view through getRoot().
     */
    @NonNull
    public final LbGeneralTitleBinding lbEqTitle;
    /**
     * The RecyclerView comes with no adapter or layout manager from this class, so callers must
     * supply both before it shows items.
     */
    @NonNull
    public final RecyclerView lbEquilizerList;
    @NonNull
    public final RelativeLayout measuredLeftLayout;
    @NonNull
    public final Space space;

    /**
     * _localFieldCount comes from the concrete subclass. All fourteen view arguments are
     * positional and must follow the order that subclass passes them in.
     */
    protected LbEqEquilizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VerticalSeekBar eqSeekbar1, VerticalSeekBar eqSeekbar2, VerticalSeekBar eqSeekbar3,
        VerticalSeekBar eqSeekbar4, VerticalSeekBar eqSeekbar5, VerticalSeekBar eqSeekbar6,
        VerticalSeekBar eqSeekbar7, VerticalSeekBar eqSeekbar8, Button lbEqResetBtn,
        Button lbEqSaveBtn, LbGeneralTitleBinding lbEqTitle, RecyclerView lbEquilizerList,
        RelativeLayout measuredLeftLayout, Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eqSeekbar1 = eqSeekbar1;
        this.eqSeekbar2 = eqSeekbar2;
        this.eqSeekbar3 = eqSeekbar3;
        this.eqSeekbar4 = eqSeekbar4;
        this.eqSeekbar5 = eqSeekbar5;
        this.eqSeekbar6 = eqSeekbar6;
        this.eqSeekbar7 = eqSeekbar7;
        this.eqSeekbar8 = eqSeekbar8;
        this.lbEqResetBtn = lbEqResetBtn;
        this.lbEqSaveBtn = lbEqSaveBtn;
        this.lbEqTitle = lbEqTitle;
        this.lbEquilizerList = lbEquilizerList;
        this.measuredLeftLayout = measuredLeftLayout;
        this.space = space;
    }

    @NonNull
    public static LbEqEquilizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqEquilizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.lb_eq_equilizer under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<LbEqEquilizerBinding>inflateInternal(inflater, R.layout.lb_eq_equilizer, root, attachToRoot, component);
    }

    @NonNull
    public static LbEqEquilizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqEquilizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent, so the tree comes back detached.
        return ViewDataBinding.<LbEqEquilizerBinding>inflateInternal(inflater, R.layout.lb_eq_equilizer, null, false, component);
    }

    public static LbEqEquilizerBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbEqEquilizerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_eq_equilizer tree for the cast to hold.
        return (LbEqEquilizerBinding)bind(component, view, R.layout.lb_eq_equilizer);
    }
}
