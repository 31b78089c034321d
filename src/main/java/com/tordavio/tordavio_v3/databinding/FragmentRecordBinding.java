/*
 * Typed handle to the fragment_record layout: one nested binding for the included title layout and
 * four views, all set once by the protected constructor. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_record. Where no component is passed, they fill in
 * DataBindingUtil.getDefaultComponent() and return the result cast to this type.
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

/**
 * Binding for R.layout.fragment_record; lbAudioTitle is the nested binding of the included
 * lb_general_title layout.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final LbGeneralTitleBinding lbAudioTitle;

  @NonNull
  public final TextView recCancelBtn;

  @NonNull
  public final TextView recSaveBtn;

  @NonNull
  public final ImageView recodingBtn;

  @NonNull
  public final TextView recodingTime;

  /**
   * lbAudioTitle arrives as an already-built binding for the included layout, not as a View.
   * FragmentRecordBindingImpl passes 1 for _localFieldCount and, in onFieldChange, routes local
   * field 0 to lbAudioTitle.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LbGeneralTitleBinding lbAudioTitle, TextView recCancelBtn, TextView recSaveBtn,
      ImageView recodingBtn, TextView recodingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbAudioTitle = lbAudioTitle;
    this.recCancelBtn = recCancelBtn;
    this.recSaveBtn = recSaveBtn;
    this.recodingBtn = recodingBtn;
    this.recodingTime = recodingTime;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout params.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached two-argument overload below rather than to the three-argument one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View view) {
    // Wraps an already-inflated view; the default component is passed through to the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_record, or the cast fails.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
