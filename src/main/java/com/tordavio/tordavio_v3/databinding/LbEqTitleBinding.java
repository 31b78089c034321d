/*
 * Declares the typed handle for the sound page title layout: two RadioButtons, their RadioGroup
 * and the LinearLayout root, each held in a public final field set once by the subclass
 * constructor. The static factories route every inflate through ViewDataBinding.inflateInternal
 * and every bind through the base bind, always with R.layout.lb_eq_title. Overloads that omit a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_eq_title: the tabs of the sound page; titleTop is the root, so its parent
 * is the including LinearLayout.
 */
public abstract class LbEqTitleBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton lbEqEqualizer;
    @NonNull
    public final RadioButton lbEqMic;
    @NonNull
    public final RadioGroup lbEqRadiogroup;
    @NonNull
    public final LinearLayout titleTop;

    /**
     * Only stores the views; the subclass decides which mapped slot feeds each parameter, with
     * titleTop taken from slot 0.
     */
    protected LbEqTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton lbEqEqualizer, RadioButton lbEqMic, RadioGroup lbEqRadiogroup,
        LinearLayout titleTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbEqEqualizer = lbEqEqualizer;
        this.lbEqMic = lbEqMic;
        this.lbEqRadiogroup = lbEqRadiogroup;
        this.titleTop = titleTop;
    }

    /**
     * Adds the inflated layout to root when attachToRoot is true; a null root requires
     * attachToRoot false.
     */
    @NonNull
    public static LbEqTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object component is handed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static LbEqTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbEqTitleBinding>inflateInternal(inflater, R.layout.lb_eq_title, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent.
     */
    @NonNull
    public static LbEqTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless overload but with a caller-chosen component.
     */
    @NonNull
    @Deprecated
    public static LbEqTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LbEqTitleBinding>inflateInternal(inflater, R.layout.lb_eq_title, null, false, component);
    }

    /**
     * Wraps an inflated view with the default component.
     */
    @NonNull
    public static LbEqTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbEqTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_eq_title layout.
        return (LbEqTitleBinding)bind(component, view, R.layout.lb_eq_title);
    }
}
