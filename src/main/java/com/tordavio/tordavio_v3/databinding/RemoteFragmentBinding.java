/*
 * Abstract binding for the remote_fragment layout. It holds a FrameLayout, the included title
 * binding and twenty-one MenuViewItem keys (ten digits plus direction, play, mode and other
 * controls) as final fields. The protected constructor sets these fields once. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.remote_fragment, and the
 * overloads without a parent pass null and false. bind casts ViewDataBinding.bind for that same
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.MenuViewItem;

public abstract class RemoteFragmentBinding extends ViewDataBinding {
  /**
   * Found by id frameLayout2; the subclass takes it from bindings[17].
   */
  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * This is the binding of the included lb_general_title layout, not a view; it is the one local
   * field the subclass observes.
   */
  @NonNull
  public final LbGeneralTitleBinding lbRemoteTitle;

  /**
   * The digit keys remote0 through remote9 are separate fields. Their slot numbers do not follow
   * the digits; for example the subclass takes remote0 from bindings[15] and remote1 from
   * bindings[5].
   */
  @NonNull
  public final MenuViewItem remote0;

  @NonNull
  public final MenuViewItem remote1;

  @NonNull
  public final MenuViewItem remote2;

  @NonNull
  public final MenuViewItem remote3;

  @NonNull
  public final MenuViewItem remote4;

  @NonNull
  public final MenuViewItem remote5;

  @NonNull
  public final MenuViewItem remote6;

  @NonNull
  public final MenuViewItem remote7;

  @NonNull
  public final MenuViewItem remote8;

  @NonNull
  public final MenuViewItem remote9;

  /**
   * remoteDown, remoteLeft, remoteRight and remoteUp are found by their own ids, in slots 19, 21,
   * 20 and 18.
   */
  @NonNull
  public final MenuViewItem remoteDown;

  @NonNull
  public final MenuViewItem remoteEq;

  @NonNull
  public final MenuViewItem remoteLeft;

  @NonNull
  public final MenuViewItem remoteMode;

  @NonNull
  public final MenuViewItem remotePlay;

  @NonNull
  public final MenuViewItem remoteRight;

  @NonNull
  public final MenuViewItem remoteRpt;

  @NonNull
  public final MenuViewItem remoteSound;

  @NonNull
  public final MenuViewItem remoteSwitch;

  @NonNull
  public final MenuViewItem remoteUp;

  @NonNull
  public final MenuViewItem remoteUsd;

  /**
   * Parameters come in field-name order, not screen order. Twenty-one of them share the type
   * MenuViewItem, so a subclass must keep this exact order; a swapped pair would still compile but
   * would wire the wrong key.
   */
  protected RemoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout2, LbGeneralTitleBinding lbRemoteTitle, MenuViewItem remote0,
      MenuViewItem remote1, MenuViewItem remote2, MenuViewItem remote3, MenuViewItem remote4,
      MenuViewItem remote5, MenuViewItem remote6, MenuViewItem remote7, MenuViewItem remote8,
      MenuViewItem remote9, MenuViewItem remoteDown, MenuViewItem remoteEq, MenuViewItem remoteLeft,
      MenuViewItem remoteMode, MenuViewItem remotePlay, MenuViewItem remoteRight,
      MenuViewItem remoteRpt, MenuViewItem remoteSound, MenuViewItem remoteSwitch,
      MenuViewItem remoteUp, MenuViewItem remoteUsd) {
    // _localFieldCount comes from the subclass, which passes 1 for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout2 = frameLayout2;
    this.lbRemoteTitle = lbRemoteTitle;
    this.remote0 = remote0;
    this.remote1 = remote1;
    this.remote2 = remote2;
    this.remote3 = remote3;
    this.remote4 = remote4;
    this.remote5 = remote5;
    this.remote6 = remote6;
    this.remote7 = remote7;
    this.remote8 = remote8;
    this.remote9 = remote9;
    this.remoteDown = remoteDown;
    this.remoteEq = remoteEq;
    this.remoteLeft = remoteLeft;
    this.remoteMode = remoteMode;
    this.remotePlay = remotePlay;
    this.remoteRight = remoteRight;
    this.remoteRpt = remoteRpt;
    this.remoteSound = remoteSound;
    this.remoteSwitch = remoteSwitch;
    this.remoteUp = remoteUp;
    this.remoteUsd = remoteUsd;
  }

  @NonNull
  public static RemoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a given root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteFragmentBinding>inflateInternal(inflater, R.layout.remote_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteFragmentBinding>inflateInternal(inflater, R.layout.remote_fragment, null, false, component);
  }

  @NonNull
  public static RemoteFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from remote_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoteFragmentBinding)bind(component, view, R.layout.remote_fragment);
  }
}
