/*
 * Declares the typed view fields for the alarm list screen and the static ways to get one. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.lb_alarm_fragment. The overloads
 * without a component argument supply DataBindingUtil's default component, and the generated
 * subclass locates the views and calls the constructor.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_alarm_fragment: the alarm list and its back button.
 */
public abstract class LbAlarmFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView lbAlarmList;
    @NonNull
    public final TextView listAlarmBack;

    /**
     * The subclass passes 0 for _localFieldCount because this layout observes nothing.
     */
    protected LbAlarmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView lbAlarmList, TextView listAlarmBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbAlarmList = lbAlarmList;
        this.listAlarmBack = listAlarmBack;
    }

    @NonNull
    public static LbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout params; with true the new view is
        // also added to it.
        return ViewDataBinding.<LbAlarmFragmentBinding>inflateInternal(inflater, R.layout.lb_alarm_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the root element's layout_ attributes are not turned into layout params.
        return ViewDataBinding.<LbAlarmFragmentBinding>inflateInternal(inflater, R.layout.lb_alarm_fragment, null, false, component);
    }

    @NonNull
    public static LbAlarmFragmentBinding bind(@NonNull View view) {
        // Same as the deprecated overload, with the app's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_alarm_fragment layout.
        return (LbAlarmFragmentBinding)bind(component, view, R.layout.lb_alarm_fragment);
    }
}
