/*
 * Exposes typed, non-null references to a RadioGroup and three RadioButtons, plus the bindable
 * menubtn model. Static entry points create such a binding either by inflating
 * R.layout.lb_menu_bottom or by attaching to a view that is already inflated. The short inflate
 * and bind forms supply DataBindingUtil's default component to the deprecated long forms. Those
 * long forms hand the layout id to ViewDataBinding and return the binding it builds, cast to this
 * type.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle;

public abstract class LbMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup menuBottomGroup;

  @NonNull
  public final RadioButton menuBottomMore;

  @NonNull
  public final RadioButton menuBottomMusic;

  @NonNull
  public final RadioButton menuBottomRemote;

  @Bindable
  protected MenuBottomModle mMenubtn;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the views arrive
   * already found by the subclass.
   */
  protected LbMenuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup menuBottomGroup, RadioButton menuBottomMore, RadioButton menuBottomMusic,
      RadioButton menuBottomRemote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBottomGroup = menuBottomGroup;
    this.menuBottomMore = menuBottomMore;
    this.menuBottomMusic = menuBottomMusic;
    this.menuBottomRemote = menuBottomRemote;
  }

  /**
   * Each subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setMenubtn(@Nullable MenuBottomModle menubtn);

  @Nullable
  public MenuBottomModle getMenubtn() {
    return mMenubtn;
  }

  @NonNull
  public static LbMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding and returns it typed.
    return ViewDataBinding.<LbMenuBottomBinding>inflateInternal(inflater, R.layout.lb_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LbMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbMenuBottomBinding>inflateInternal(inflater, R.layout.lb_menu_bottom, null, false, component);
  }

  /**
   * Meant for a view already inflated from lb_menu_bottom.
   */
  public static LbMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is lb_menu_bottom.
    return (LbMenuBottomBinding)bind(component, view, R.layout.lb_menu_bottom);
  }
}
