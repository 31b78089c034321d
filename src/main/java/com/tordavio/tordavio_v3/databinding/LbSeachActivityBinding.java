/*
 * Gives typed access to the views of R.layout.lb_seach_activity: a RecyclerView, a TextView, a
 * CoustomImageView and the title include's binding. The inflate overloads and bind(View) take
 * DataBindingUtil.getDefaultComponent when no component is passed and hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. The protected constructor only stores what
 * that subclass found.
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
import com.tordavio.tordavio_v3.view.CoustomImageView;

/**
 * Binding for R.layout.lb_seach_activity; lbMusiTitle is the included lb_general_title.
 */
public abstract class LbSeachActivityBinding extends ViewDataBinding {
    @NonNull
    public final LbGeneralTitleBinding lbMusiTitle;
    @NonNull
    public final RecyclerView lbSeachList;
    @NonNull
    public final TextView lbSeachbtnBtn;
    @NonNull
    public final CoustomImageView lbSeachbtnImg;

    /**
     * The four views arrive in field order, already cast by the subclass.
     */
    protected LbSeachActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LbGeneralTitleBinding lbMusiTitle, RecyclerView lbSeachList, TextView lbSeachbtnBtn,
        CoustomImageView lbSeachbtnImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lbMusiTitle = lbMusiTitle;
        this.lbSeachList = lbSeachList;
        this.lbSeachbtnBtn = lbSeachbtnBtn;
        this.lbSeachbtnImg = lbSeachbtnImg;
    }

    @NonNull
    public static LbSeachActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbSeachActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LbSeachActivityBinding>inflateInternal(inflater, R.layout.lb_seach_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LbSeachActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbSeachActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<LbSeachActivityBinding>inflateInternal(inflater, R.layout.lb_seach_activity, null, false, component);
    }

    public static LbSeachActivityBinding bind(@NonNull View view) {
        // Expects the root of an lb_seach_activity tree and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbSeachActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of this layout.
        return (LbSeachActivityBinding)bind(component, view, R.layout.lb_seach_activity);
    }
}
