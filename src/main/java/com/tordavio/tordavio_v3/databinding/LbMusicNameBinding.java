/*
 * Declares the typed handle for the lb_music_name layout: two TextView fields fixed at
 * construction, plus static factories that either inflate the layout or wrap a view already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated twin. That twin calls ViewDataBinding with the lb_music_name layout id.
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

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_music_name, the song and singer lines that lb_music includes.
 */
public abstract class LbMusicNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView lbMusicName;

  @NonNull
  public final TextView lbMusicSinger;

  /**
   * _localFieldCount is the number of observed fields the subclass watches. Both views are stored
   * as given, without checks.
   */
  protected LbMusicNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lbMusicName, TextView lbMusicSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbMusicName = lbMusicName;
    this.lbMusicSinger = lbMusicSinger;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params, and a null root supplies none.
   */
  @NonNull
  public static LbMusicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes only the return type. Which binding instance is built for the layout
    // id is decided by the library.
    return ViewDataBinding.<LbMusicNameBinding>inflateInternal(inflater, R.layout.lb_music_name, root, attachToRoot, component);
  }

  @NonNull
  public static LbMusicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<LbMusicNameBinding>inflateInternal(inflater, R.layout.lb_music_name, null, false, component);
  }

  @NonNull
  public static LbMusicNameBinding bind(@NonNull View view) {
    // Wraps an existing view and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from lb_music_name, or the cast fails.
    return (LbMusicNameBinding)bind(component, view, R.layout.lb_music_name);
  }
}
