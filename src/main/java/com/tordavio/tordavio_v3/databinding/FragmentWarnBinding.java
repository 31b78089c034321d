/*
 * Typed handle for the fragment_warn layout: the nested binding of an included title layout and a
 * RecyclerView, both final and set by the protected constructor. All inflate overloads reach
 * ViewDataBinding.inflateInternal and all bind overloads reach ViewDataBinding.bind, with
 * R.layout.fragment_warn. They use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.fragment_warn; lbWarnTitle is the nested binding of the included
 * lb_general_title layout.
 */
public abstract class FragmentWarnBinding extends ViewDataBinding {
  @NonNull
  public final LbGeneralTitleBinding lbWarnTitle;

  @NonNull
  public final RecyclerView warnList;

  /**
   * FragmentWarnBindingImpl passes 1 for _localFieldCount and routes local field 0 to lbWarnTitle.
   */
  protected FragmentWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LbGeneralTitleBinding lbWarnTitle, RecyclerView warnList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbWarnTitle = lbWarnTitle;
    this.warnList = warnList;
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentWarnBinding>inflateInternal(inflater, R.layout.fragment_warn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the detached two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<FragmentWarnBinding>inflateInternal(inflater, R.layout.fragment_warn, null, false, component);
  }

  @NonNull
  public static FragmentWarnBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_warn, or the cast fails.
    return (FragmentWarnBinding)bind(component, view, R.layout.fragment_warn);
  }
}
