/*
 * Declares the typed binding for the record list screen: the tips text, the list and the title
 * binding. Every static inflate and bind path ends in ViewDataBinding, which builds the
 * implementation class for R.layout.activity_record_list. Overloads without a component use
 * DataBindingUtil's default component; the ones that take an explicit component are deprecated.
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
 * Binding for R.layout.activity_record_list; recordTitle is the nested binding of the included
 * title_record_list layout.
 */
public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView noListTips;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TitleRecordListBinding recordTitle;

  /**
   * Only the implementation class calls this, passing views already collected by mapBindings;
   * _localFieldCount is the number of observed fields.
   */
  protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noListTips, RecyclerView recordList, TitleRecordListBinding recordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noListTips = noListTips;
    this.recordList = recordList;
    this.recordTitle = recordTitle;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal asks the mapper for the binding class registered for this layout id.
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, such as an activity's content view, instead of
   * inflating a new one.
   */
  @NonNull
  public static ActivityRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_record_list, or the cast fails.
    return (ActivityRecordListBinding)bind(component, view, R.layout.activity_record_list);
  }
}
