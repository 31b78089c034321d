/*
 * Holds typed, non-null references to the views of R.layout.lb_music: an included
 * LbMusicNameBinding, two CoustomImageView fields, plain ImageViews, a SeekBar, TextViews, two
 * LinearLayouts, a RelativeLayout, a RadioGroup and two RadioButtons. It declares no bindable
 * variable. Subclasses find these views and pass them to the protected constructor, which only
 * stores them. The static inflate methods create the tree from R.layout.lb_music and bind attaches
 * to an existing one, with the short forms supplying DataBindingUtil's default component to the
 * deprecated long forms.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.CoustomImageView;

public abstract class LbMusicBinding extends ViewDataBinding {
  /**
   * Typed as CoustomImageView, so the subclass's cast needs that class, or a subclass of it, at
   * this spot in the layout.
   */
  @NonNull
  public final CoustomImageView lbMusicAlbum;

  @NonNull
  public final CoustomImageView lbMusicAlbumBtm;

  @NonNull
  public final ImageView lbMusicBg;

  @NonNull
  public final RelativeLayout lbMusicLyBg;

  @NonNull
  public final ImageView lbMusicMask;

  /**
   * The include is held as its own binding, so its views are reached through its fields and it can
   * be rebound as a child.
   */
  @NonNull
  public final LbMusicNameBinding lbMusicNameandsinger;

  @NonNull
  public final ImageView lbMusicNext;

  @NonNull
  public final ImageView lbMusicPlay;

  @NonNull
  public final ImageView lbMusicPlayMode;

  @NonNull
  public final ImageView lbMusicPlaylist;

  @NonNull
  public final ImageView lbMusicPre;

  @NonNull
  public final SeekBar lbMusicSeekbar;

  @NonNull
  public final TextView lbMusictimeEnd;

  @NonNull
  public final TextView lbMusictimeStart;

  @NonNull
  public final RadioButton lbTfCardCenter;

  @NonNull
  public final LinearLayout lbTitle;

  @NonNull
  public final TextView lbTitleCenter;

  @NonNull
  public final ImageView lbTitleEq;

  @NonNull
  public final ImageView lbTitleLeftImg;

  @NonNull
  public final LinearLayout lbTitleLeftLy;

  @NonNull
  public final TextView lbTitleLeftTv;

  @NonNull
  public final RadioGroup lbTitleRadiogroup;

  @NonNull
  public final ImageView lbTitleRight;

  @NonNull
  public final RadioButton lbUDiskCenter;

  /**
   * Parameters are sorted by field name, with uppercase before lowercase. For example,
   * lbMusicPlayMode precedes lbMusicPlaylist (M before l), and lbMusicSeekbar precedes
   * lbMusictimeEnd (S before t). A subclass must pass its views in exactly this order, because
   * adjacent parameters of the same type would not fail a cast if swapped.
   */
  protected LbMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoustomImageView lbMusicAlbum, CoustomImageView lbMusicAlbumBtm, ImageView lbMusicBg,
      RelativeLayout lbMusicLyBg, ImageView lbMusicMask,
      LbMusicNameBinding lbMusicNameandsinger, ImageView lbMusicNext, ImageView lbMusicPlay,
      ImageView lbMusicPlayMode, ImageView lbMusicPlaylist, ImageView lbMusicPre,
      SeekBar lbMusicSeekbar, TextView lbMusictimeEnd, TextView lbMusictimeStart,
      RadioButton lbTfCardCenter, LinearLayout lbTitle, TextView lbTitleCenter, ImageView lbTitleEq,
      ImageView lbTitleLeftImg, LinearLayout lbTitleLeftLy, TextView lbTitleLeftTv,
      RadioGroup lbTitleRadiogroup, ImageView lbTitleRight, RadioButton lbUDiskCenter) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.lbMusicAlbum = lbMusicAlbum;
    this.lbMusicAlbumBtm = lbMusicAlbumBtm;
    this.lbMusicBg = lbMusicBg;
    this.lbMusicLyBg = lbMusicLyBg;
    this.lbMusicMask = lbMusicMask;
    this.lbMusicNameandsinger = lbMusicNameandsinger;
    this.lbMusicNext = lbMusicNext;
    this.lbMusicPlay = lbMusicPlay;
    this.lbMusicPlayMode = lbMusicPlayMode;
    this.lbMusicPlaylist = lbMusicPlaylist;
    this.lbMusicPre = lbMusicPre;
    this.lbMusicSeekbar = lbMusicSeekbar;
    this.lbMusictimeEnd = lbMusictimeEnd;
    this.lbMusictimeStart = lbMusictimeStart;
    this.lbTfCardCenter = lbTfCardCenter;
    this.lbTitle = lbTitle;
    this.lbTitleCenter = lbTitleCenter;
    this.lbTitleEq = lbTitleEq;
    this.lbTitleLeftImg = lbTitleLeftImg;
    this.lbTitleLeftLy = lbTitleLeftLy;
    this.lbTitleLeftTv = lbTitleLeftTv;
    this.lbTitleRadiogroup = lbTitleRadiogroup;
    this.lbTitleRight = lbTitleRight;
    this.lbUDiskCenter = lbUDiskCenter;
  }

  @NonNull
  public static LbMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding and returns it typed.
    return ViewDataBinding.<LbMusicBinding>inflateInternal(inflater, R.layout.lb_music, root, attachToRoot, component);
  }

  @NonNull
  public static LbMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LbMusicBinding>inflateInternal(inflater, R.layout.lb_music, null, false, component);
  }

  public static LbMusicBinding bind(@NonNull View view) {
    // Meant for a view already inflated from lb_music.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is lb_music; a view from another layout does not yield
    // this type.
    return (LbMusicBinding)bind(component, view, R.layout.lb_music);
  }
}
