/*
 * Base type for the warn_list_item binding, exposing the cell's root LinearLayout and its
 * ImageView as public final fields. Static inflate and bind methods route through the deprecated
 * overloads, which supply R.layout.warn_list_item to ViewDataBinding. The shorter overloads use
 * DataBindingUtil's default component.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.warn_list_item, one cell of the alert tone grid.
 */
public abstract class WarnListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView warnListItemIv;

  /**
   * This is the layout root itself, so getRoot() and this field return the same view.
   */
  @NonNull
  public final LinearLayout warnListItemLayout;

  /**
   * The subclass passes the ImageView from slot 1 and the root from slot 0, with 0 local fields.
   */
  protected WarnListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView warnListItemIv, LinearLayout warnListItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warnListItemIv = warnListItemIv;
    this.warnListItemLayout = warnListItemLayout;
  }

  @NonNull
  public static WarnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the cell is added to root at once; with false, adding it is left to
    // the caller while root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WarnListItemBinding>inflateInternal(inflater, R.layout.warn_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WarnListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<WarnListItemBinding>inflateInternal(inflater, R.layout.warn_list_item, null, false, component);
  }

  @NonNull
  public static WarnListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WarnListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from warn_list_item, or the cast fails.
    return (WarnListItemBinding)bind(component, view, R.layout.warn_list_item);
  }
}
