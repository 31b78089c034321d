/*
 * Holds typed, non-null references to the views of R.layout.lb_more_activity: an included
 * LbGeneralTitleBinding, seven TextViews, a SwipeLayout, an ImageView and a FrameLayout. It
 * declares no bindable variable. Subclasses find the views and pass them to the protected
 * constructor, which only stores them. The static inflate methods create the view tree and bind
 * attaches to an existing one, with the short forms supplying DataBindingUtil's default component
 * to the deprecated long forms.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.SwipeLayout;

public abstract class LbMoreActivityBinding extends ViewDataBinding {
  /**
   * The include is held as its own binding, not as a View, so its views are reached through its
   * fields and it is rebound as a child.
   */
  @NonNull
  public final LbGeneralTitleBinding lbAudioTitle;

  @NonNull
  public final TextView lbMoreAboutLy;

  @NonNull
  public final TextView lbMoreAlarmLy;

  @NonNull
  public final TextView lbMoreBtDisconn;

  @NonNull
  public final TextView lbMoreBtLy;

  @NonNull
  public final SwipeLayout lbMoreBtSwipeLy;

  @NonNull
  public final TextView lbMoreConnectedTv;

  @NonNull
  public final ImageView lbMoreElectImg;

  @NonNull
  public final FrameLayout lbMoreElectricityLy;

  @NonNull
  public final TextView lbMoreEqLy;

  @NonNull
  public final TextView lbMoreOtaLy;

  /**
   * Parameters follow field-name order, not slot order. For example, lbMoreBtDisconn comes before
   * lbMoreBtLy because D sorts before L. The subclass casts its slots in this order, so adding a
   * view means changing both classes.
   */
  protected LbMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LbGeneralTitleBinding lbAudioTitle, TextView lbMoreAboutLy, TextView lbMoreAlarmLy,
      TextView lbMoreBtDisconn, TextView lbMoreBtLy, SwipeLayout lbMoreBtSwipeLy,
      TextView lbMoreConnectedTv, ImageView lbMoreElectImg, FrameLayout lbMoreElectricityLy,
      TextView lbMoreEqLy, TextView lbMoreOtaLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbAudioTitle = lbAudioTitle;
    this.lbMoreAboutLy = lbMoreAboutLy;
    this.lbMoreAlarmLy = lbMoreAlarmLy;
    this.lbMoreBtDisconn = lbMoreBtDisconn;
    this.lbMoreBtLy = lbMoreBtLy;
    this.lbMoreBtSwipeLy = lbMoreBtSwipeLy;
    this.lbMoreConnectedTv = lbMoreConnectedTv;
    this.lbMoreElectImg = lbMoreElectImg;
    this.lbMoreElectricityLy = lbMoreElectricityLy;
    this.lbMoreEqLy = lbMoreEqLy;
    this.lbMoreOtaLy = lbMoreOtaLy;
  }

  @NonNull
  public static LbMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding and returns it typed.
    return ViewDataBinding.<LbMoreActivityBinding>inflateInternal(inflater, R.layout.lb_more_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LbMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbMoreActivityBinding>inflateInternal(inflater, R.layout.lb_more_activity, null, false, component);
  }

  public static LbMoreActivityBinding bind(@NonNull View view) {
    // Meant for a view already inflated from lb_more_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is lb_more_activity.
    return (LbMoreActivityBinding)bind(component, view, R.layout.lb_more_activity);
  }
}
