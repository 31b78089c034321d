/*
 * Abstract binding for the lb_web_music layout, exposing its Banner, the included title binding, a
 * RecyclerView and a LinearLayout as final fields that a subclass fills through the protected
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.lb_web_music. Both bind overloads cast the result of ViewDataBinding.bind on that same
 * layout id. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;
import com.youth.banner.Banner;

public abstract class LbWebMusicBinding extends ViewDataBinding {
  @NonNull
  public final Banner lbBn;

  /**
   * This is a binding for an included layout, not a plain view, so the title's own views are
   * reached through this object.
   */
  @NonNull
  public final LbGeneralTitleBinding lbMusiTitle;

  @NonNull
  public final RecyclerView lbWebList;

  @NonNull
  public final LinearLayout titleTop;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * LbWebMusicBindingImpl passes 1, for the included title binding.
   */
  protected LbWebMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner lbBn, LbGeneralTitleBinding lbMusiTitle, RecyclerView lbWebList,
      LinearLayout titleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbBn = lbBn;
    this.lbMusiTitle = lbMusiTitle;
    this.lbWebList = lbWebList;
    this.titleTop = titleTop;
  }

  @NonNull
  public static LbWebMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is optional: with attachToRoot false it only supplies layout params, and the new view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWebMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbWebMusicBinding>inflateInternal(inflater, R.layout.lb_web_music, root, attachToRoot, component);
  }

  @NonNull
  public static LbWebMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWebMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbWebMusicBinding>inflateInternal(inflater, R.layout.lb_web_music, null, false, component);
  }

  @NonNull
  public static LbWebMusicBinding bind(@NonNull View view) {
    // Wraps a view already inflated from lb_web_music instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LbWebMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbWebMusicBinding)bind(component, view, R.layout.lb_web_music);
  }
}
