/*
 * Abstract binding for the lb_weeks_dialog_item layout, holding its ImageView, RelativeLayout and
 * TextView as final fields that the protected constructor sets once. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with R.layout.lb_weeks_dialog_item; the ones without a parent
 * pass null and false. bind wraps a view that is already inflated. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public abstract class LbWeeksDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView weekDialogItemImg;

  /**
   * This is the layout's root view; LbWeeksDialogItemBindingImpl passes bindings[0] here.
   */
  @NonNull
  public final RelativeLayout weekDialogItemLayout;

  @NonNull
  public final TextView weekDialogItemText;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes nothing.
   */
  protected LbWeeksDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView weekDialogItemImg, RelativeLayout weekDialogItemLayout,
      TextView weekDialogItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekDialogItemImg = weekDialogItemImg;
    this.weekDialogItemLayout = weekDialogItemLayout;
    this.weekDialogItemText = weekDialogItemText;
  }

  @NonNull
  public static LbWeeksDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWeeksDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbWeeksDialogItemBinding>inflateInternal(inflater, R.layout.lb_weeks_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static LbWeeksDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWeeksDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbWeeksDialogItemBinding>inflateInternal(inflater, R.layout.lb_weeks_dialog_item, null, false, component);
  }

  @NonNull
  public static LbWeeksDialogItemBinding bind(@NonNull View view) {
    // The view must come from lb_weeks_dialog_item, because that layout id is what the
    // two-argument bind passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWeeksDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbWeeksDialogItemBinding)bind(component, view, R.layout.lb_weeks_dialog_item);
  }
}
