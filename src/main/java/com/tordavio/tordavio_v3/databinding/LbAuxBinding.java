/*
 * Holds typed references to the views of the lb_aux layout: a volume icon, a play control, a
 * volume SeekBar, and a header row that contains an included title layout exposed as its own
 * binding. Inflation and binding go through ViewDataBinding, which creates LbAuxBindingImpl to
 * fill these fields. Callers can then use the fields instead of doing id lookups.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public abstract class LbAuxBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgVolume;
    @NonNull
    public final ImageView lbAuxPlay;
    @NonNull
    public final SeekBar lbAuxVol;
    /**
     * Binding of the included lb_general_title layout, not a View. Reach its views through its own
     * fields and its top view through getRoot().
     */
    @NonNull
    public final LbGeneralTitleBinding lbMusiTitle;
    /**
     * The header row that holds the include; LbAuxBindingImpl takes it from slot 1.
     */
    @NonNull
    public final LinearLayout titleTop;

    /**
     * LbAuxBindingImpl passes 1 as _localFieldCount, the one observed field being the included
     * title binding. The view arguments are positional and must follow the slot order the subclass
     * casts.
     */
    protected LbAuxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgVolume, ImageView lbAuxPlay, SeekBar lbAuxVol,
        LbGeneralTitleBinding lbMusiTitle, LinearLayout titleTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVolume = imgVolume;
        this.lbAuxPlay = lbAuxPlay;
        this.lbAuxVol = lbAuxVol;
        this.lbMusiTitle = lbMusiTitle;
        this.titleTop = titleTop;
    }

    @NonNull
    public static LbAuxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAuxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.lb_aux under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<LbAuxBinding>inflateInternal(inflater, R.layout.lb_aux, root, attachToRoot, component);
    }

    @NonNull
    public static LbAuxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbAuxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned tree is detached.
        return ViewDataBinding.<LbAuxBinding>inflateInternal(inflater, R.layout.lb_aux, null, false, component);
    }

    public static LbAuxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbAuxBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an lb_aux tree, or the cast does not hold.
        return (LbAuxBinding)bind(component, view, R.layout.lb_aux);
    }
}
