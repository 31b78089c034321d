/*
 * Declares the row binding for the phone music list: a container, an icon, a text and a divider
 * view, all final and set once through the constructor. Rows are created with an inflate overload
 * or recovered from an existing row view through bind. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated forms.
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
 * Binding for R.layout.lb_music_item, one row of the phone music list.
 */
public abstract class LbMusicItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lbMusicItemDivider;

  @NonNull
  public final ImageView lbMusicItemImg;

  @NonNull
  public final LinearLayout lbMusicItemLy;

  @NonNull
  public final TextView lbMusicItemTv;

  /**
   * The parameter order fixes which field each view lands in, so callers must pass the views in
   * exactly this order.
   */
  protected LbMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lbMusicItemDivider, ImageView lbMusicItemImg, LinearLayout lbMusicItemLy,
      TextView lbMusicItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbMusicItemDivider = lbMusicItemDivider;
    this.lbMusicItemImg = lbMusicItemImg;
    this.lbMusicItemLy = lbMusicItemLy;
    this.lbMusicItemTv = lbMusicItemTv;
  }

  @NonNull
  public static LbMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the parent with attachToRoot false applies its layout params without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbMusicItemBinding>inflateInternal(inflater, R.layout.lb_music_item, root, attachToRoot, component);
  }

  @NonNull
  public static LbMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so no parent layout params are applied.
    return ViewDataBinding.<LbMusicItemBinding>inflateInternal(inflater, R.layout.lb_music_item, null, false, component);
  }

  @NonNull
  public static LbMusicItemBinding bind(@NonNull View view) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from lb_music_item, or the cast fails.
    return (LbMusicItemBinding)bind(component, view, R.layout.lb_music_item);
  }
}
