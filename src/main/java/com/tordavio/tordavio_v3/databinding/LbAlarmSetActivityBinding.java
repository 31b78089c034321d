/*
 * Declares the typed view fields of the alarm editing screen and the static ways to inflate it or
 * bind an existing view. Each field is final and set once by the constructor from views the
 * generated subclass finds by id. All inflate and bind overloads end in ViewDataBinding with
 * R.layout.lb_alarm_set_activity, and those without a component argument use DataBindingUtil's
 * default one.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_alarm_set_activity: the hour and minute pickers, days, light and ring
 * switches and the confirm button.
 */
public abstract class LbAlarmSetActivityBinding extends ViewDataBinding {
    /**
     * Typed as the library's NumberPickerView, so the layout must use that class or the subclass's
     * cast fails.
     */
    @NonNull
    public final NumberPickerView pickerHour;
    @NonNull
    public final NumberPickerView pickerMinute;
    @NonNull
    public final TextView setAlarmBack;
    @NonNull
    public final CheckBox setConfirm;
    @NonNull
    public final Switch setLightsw;
    @NonNull
    public final Switch setRingsw;
    @NonNull
    public final TextView setWeeksInfo;

    /**
     * Parameters follow field-name order, not the subclass's slot order, so arguments are matched
     * by name.
     */
    protected LbAlarmSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NumberPickerView pickerHour, NumberPickerView pickerMinute, TextView setAlarmBack,
        CheckBox setConfirm, Switch setLightsw, Switch setRingsw, TextView setWeeksInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.setAlarmBack = setAlarmBack;
        this.setConfirm = setConfirm;
        this.setLightsw = setLightsw;
        this.setRingsw = setRingsw;
        this.setWeeksInfo = setWeeksInfo;
    }

    @NonNull
    public static LbAlarmSetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component; the root and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmSetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and false, only layout params come from the root; with true the view is also
        // added to it.
        return ViewDataBinding.<LbAlarmSetActivityBinding>inflateInternal(inflater, R.layout.lb_alarm_set_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LbAlarmSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmSetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false: the view is not attached and its root layout_ attributes are not
        // applied.
        return ViewDataBinding.<LbAlarmSetActivityBinding>inflateInternal(inflater, R.layout.lb_alarm_set_activity, null, false, component);
    }

    @NonNull
    public static LbAlarmSetActivityBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAlarmSetActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_alarm_set_activity layout.
        return (LbAlarmSetActivityBinding)bind(component, view, R.layout.lb_alarm_set_activity);
    }
}
