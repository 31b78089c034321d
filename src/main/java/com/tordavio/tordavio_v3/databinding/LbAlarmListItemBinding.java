/*
 * Declares the typed view fields of one alarm row and the static ways to create or attach a
 * binding for it. Each field is final and set once by the constructor from views the generated
 * subclass finds. All inflate and bind overloads end in ViewDataBinding with
 * R.layout.lb_alarm_list_item, and those without a component argument supply DataBindingUtil's
 * default one.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_alarm_list_item: one alarm row: time, days, light and ring marks and the
 * on/off switch.
 */
public abstract class LbAlarmListItemBinding extends ViewDataBinding {
    /**
     * The row's root view; the subclass fills it from slot 0.
     */
    @NonNull
    public final LinearLayout lbAlarmItemLayout;
    @NonNull
    public final Switch lbAlarmItemSwitch;
    @NonNull
    public final TextView lbAlarmItemTime;
    @NonNull
    public final CheckBox lbAlarmItemTiplight;
    @NonNull
    public final CheckBox lbAlarmItemTipring;
    @NonNull
    public final TextView lbAlarmWeeksInfo;

    /**
     * Parameters are in field-name order, which differs from the subclass's slot order, so each
     * argument must be matched by name.
     */
    protected LbAlarmListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lbAlarmItemLayout, Switch lbAlarmItemSwitch, TextView lbAlarmItemTime,
        CheckBox lbAlarmItemTiplight, CheckBox lbAlarmItemTipring, TextView lbAlarmWeeksInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbAlarmItemLayout = lbAlarmItemLayout;
        this.lbAlarmItemSwitch = lbAlarmItemSwitch;
        this.lbAlarmItemTime = lbAlarmItemTime;
        this.lbAlarmItemTiplight = lbAlarmItemTiplight;
        this.lbAlarmItemTipring = lbAlarmItemTipring;
        this.lbAlarmWeeksInfo = lbAlarmWeeksInfo;
    }

    @NonNull
    public static LbAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list row, passing the list as root with attachToRoot false gives the row the
        // list's layout params without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbAlarmListItemBinding>inflateInternal(inflater, R.layout.lb_alarm_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LbAlarmListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the root's layout_ attributes are ignored, so sizes set there do not
        // apply.
        return ViewDataBinding.<LbAlarmListItemBinding>inflateInternal(inflater, R.layout.lb_alarm_list_item, null, false, component);
    }

    @NonNull
    public static LbAlarmListItemBinding bind(@NonNull View view) {
        // Binds an already inflated row using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_alarm_list_item layout.
        return (LbAlarmListItemBinding)bind(component, view, R.layout.lb_alarm_list_item);
    }
}
