/*
 * Base type for the title_record_list binding: four public final view fields (center title, left
 * layout and its label, right image) set once by the constructor, plus static inflate and bind
 * entry points. The overloads without a component use DataBindingUtil's default one and delegate
 * to the deprecated forms, which pass R.layout.title_record_list to ViewDataBinding and cast the
 * result. Callers reach the title views only through these fields.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.title_record_list, the title bar of the recordings list.
 */
public abstract class TitleRecordListBinding extends ViewDataBinding {
  /**
   * Marked NonNull because the implementation passes in the views it finds by id, so each of these
   * ids must exist in title_record_list.
   */
  @NonNull
  public final TextView recordTitleCenter;

  @NonNull
  public final LinearLayout recordTitleLeftLy;

  @NonNull
  public final TextView recordTitleLeftTv;

  @NonNull
  public final ImageView recordTitleRight;

  /**
   * Views arrive in field order (center, left layout, left label, right image), and the
   * implementation picks each one out of its bindings array by slot.
   */
  protected TitleRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordTitleCenter, LinearLayout recordTitleLeftLy, TextView recordTitleLeftTv,
      ImageView recordTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTitleCenter = recordTitleCenter;
    this.recordTitleLeftLy = recordTitleLeftLy;
    this.recordTitleLeftTv = recordTitleLeftTv;
    this.recordTitleRight = recordTitleRight;
  }

  @NonNull
  public static TitleRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleRecordListBinding>inflateInternal(inflater, R.layout.title_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static TitleRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<TitleRecordListBinding>inflateInternal(inflater, R.layout.title_record_list, null, false, component);
  }

  @NonNull
  public static TitleRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from title_record_list, or the cast fails.
    return (TitleRecordListBinding)bind(component, view, R.layout.title_record_list);
  }
}
