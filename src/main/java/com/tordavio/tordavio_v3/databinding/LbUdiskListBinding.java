/*
 * Exposes the lb_udisk_list layout as a typed binding that holds the nested LbGeneralTitleBinding,
 * a RecyclerView and a TextView, all fixed at construction. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.lb_udisk_list, and bind wraps a view that is
 * already inflated. The overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and LbUdiskListBindingImpl supplies the views from its mapping array.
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
 * Binding for R.layout.lb_udisk_list; lbMusiTitle is the nested binding of the included
 * lb_general_title layout.
 */
public abstract class LbUdiskListBinding extends ViewDataBinding {
  /**
   * Filled from the nested binding in mapping slot 1, not from a plain view.
   */
  @NonNull
  public final LbGeneralTitleBinding lbMusiTitle;

  @NonNull
  public final RecyclerView lbNaviteList;

  @NonNull
  public final TextView noListTips;

  /**
   * Subclasses pass the views already cast, and the fields are final, so they cannot be swapped
   * after construction.
   */
  protected LbUdiskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LbGeneralTitleBinding lbMusiTitle, RecyclerView lbNaviteList, TextView noListTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbMusiTitle = lbMusiTitle;
    this.lbNaviteList = lbNaviteList;
    this.noListTips = noListTips;
  }

  @NonNull
  public static LbUdiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbUdiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<LbUdiskListBinding>inflateInternal(inflater, R.layout.lb_udisk_list, root, attachToRoot, component);
  }

  @NonNull
  public static LbUdiskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbUdiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<LbUdiskListBinding>inflateInternal(inflater, R.layout.lb_udisk_list, null, false, component);
  }

  @NonNull
  public static LbUdiskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbUdiskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from lb_udisk_list, or the cast fails.
    return (LbUdiskListBinding)bind(component, view, R.layout.lb_udisk_list);
  }
}
