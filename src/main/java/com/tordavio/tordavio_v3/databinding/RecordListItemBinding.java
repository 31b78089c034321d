/*
 * Abstract binding for the record_list_item layout, exposing two name and time TextViews, a right
 * ImageView, a delete TextView and the SwipeLayout root as final fields. The protected constructor
 * takes them in field-name order. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.record_list_item. bind casts ViewDataBinding.bind on that id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.SwipeLayout;

public abstract class RecordListItemBinding extends ViewDataBinding {
  /**
   * Found by id item_delete_tv; RecordListItemBindingImpl assigns it from bindings[4].
   */
  @NonNull
  public final TextView itemDeleteTv;

  @NonNull
  public final ImageView itemRightImg;

  /**
   * The SwipeLayout is the layout's root (bindings[0] in the subclass), so it is also the view
   * that getRoot() returns.
   */
  @NonNull
  public final SwipeLayout itemSwipLy;

  @NonNull
  public final TextView recItemName;

  @NonNull
  public final TextView recItemTime;

  /**
   * Four of the five parameters are TextView or ImageView, so a subclass must keep this exact
   * order; a swap between the TextViews would still compile.
   */
  protected RecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDeleteTv, ImageView itemRightImg, SwipeLayout itemSwipLy, TextView recItemName,
      TextView recItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDeleteTv = itemDeleteTv;
    this.itemRightImg = itemRightImg;
    this.itemSwipLy = itemSwipLy;
    this.recItemName = recItemName;
    this.recItemTime = recItemTime;
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is supplied with attachToRoot false, it gives layout params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordListItemBinding>inflateInternal(inflater, R.layout.record_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and unattached; the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordListItemBinding>inflateInternal(inflater, R.layout.record_list_item, null, false, component);
  }

  @NonNull
  public static RecordListItemBinding bind(@NonNull View view) {
    // Use this for a view already inflated from record_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordListItemBinding)bind(component, view, R.layout.record_list_item);
  }
}
