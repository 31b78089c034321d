/*
 * Declares the binding for the main screen, pairing a ViewPagerNoScoroll with the binding of the
 * included bottom menu and holding the MenuBottomModle variable. setMenubtn is abstract, while
 * getMenubtn only reads the stored field. The static inflate and bind methods create the binding
 * from the layout or attach it to an existing root.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle;
import com.tordavio.tordavio_v3.view.ViewPagerNoScoroll;

/**
 * Binding for R.layout.lb_main; menuBottom is the included lb_menu_bottom, which the Impl passes
 * menubtn on to.
 */
public abstract class LbMainBinding extends ViewDataBinding {
    @NonNull
    public final ViewPagerNoScoroll mainViewpager;
    /**
     * A nested binding object rather than a view; the included layout's own views are reached
     * through its fields.
     */
    @NonNull
    public final LbMenuBottomBinding menuBottom;

    @Bindable
    protected MenuBottomModle mMenubtn;

    protected LbMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPagerNoScoroll mainViewpager, LbMenuBottomBinding menuBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainViewpager = mainViewpager;
        this.menuBottom = menuBottom;
    }

    public abstract void setMenubtn(@Nullable MenuBottomModle menubtn);

    @Nullable
    public MenuBottomModle getMenubtn() {
        // Returns the stored reference itself, which is null until something sets it.
        return mMenubtn;
    }

    @NonNull
    public static LbMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned is an LbMainBinding whose menuBottom holds the binding of the
        // included bottom menu.
        return ViewDataBinding.<LbMainBinding>inflateInternal(inflater, R.layout.lb_main, root, attachToRoot, component);
    }

    @NonNull
    public static LbMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbMainBinding>inflateInternal(inflater, R.layout.lb_main, null, false, component);
    }

    public static LbMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (LbMainBinding)bind(component, view, R.layout.lb_main);
    }
}
