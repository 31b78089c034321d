/*
 * Gives typed access to the views of the lb_fm layout: eight image views, two text views, a seek
 * bar and two LinearLayouts in a title row. Callers get an instance by inflating the layout with
 * an inflate overload or by wrapping an already inflated view with bind. Every route ends in a
 * ViewDataBinding call keyed by R.layout.lb_fm. The short overloads add DataBindingUtil's default
 * component and forward to the deprecated ones that take it explicitly. The public final fields
 * are filled once by the constructor, and callers then work on those views directly.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public abstract class LbFmBinding extends ViewDataBinding {
	@NonNull
	public final ImageView lbFmFavorite;
	@NonNull
	public final TextView lbFmFrq;
	@NonNull
	public final ImageView lbFmLeft;
	@NonNull
	public final ImageView lbFmPlay;
	@NonNull
	public final SeekBar lbFmPro;
	@NonNull
	public final ImageView lbFmRight;
	@NonNull
	public final ImageView lbFmSeach;
	@NonNull
	public final ImageView lbFmVol;
	@NonNull
	public final LinearLayout lbTitle;
	@NonNull
	public final TextView lbTitleCenter;
	@NonNull
	public final ImageView lbTitleLeftImg;
	@NonNull
	public final LinearLayout lbTitleLeftLy;
	@NonNull
	public final TextView lbTitleLeftTv;
	@NonNull
	public final ImageView lbTitleRight;
	/**
	 * Fields are assigned straight from the parameters. A subclass must pass the views in exactly
	 * this order: eight of them are ImageViews, so swapping two would still compile but wire a
	 * field to the wrong view.
	 */
	protected LbFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView lbFmFavorite, TextView lbFmFrq, ImageView lbFmLeft, ImageView lbFmPlay,
			SeekBar lbFmPro, ImageView lbFmRight, ImageView lbFmSeach, ImageView lbFmVol,
			LinearLayout lbTitle, TextView lbTitleCenter, ImageView lbTitleLeftImg,
			LinearLayout lbTitleLeftLy, TextView lbTitleLeftTv, ImageView lbTitleRight) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmFavorite = lbFmFavorite;
		this.lbFmFrq = lbFmFrq;
		this.lbFmLeft = lbFmLeft;
		this.lbFmPlay = lbFmPlay;
		this.lbFmPro = lbFmPro;
		this.lbFmRight = lbFmRight;
		this.lbFmSeach = lbFmSeach;
		this.lbFmVol = lbFmVol;
		this.lbTitle = lbTitle;
		this.lbTitleCenter = lbTitleCenter;
		this.lbTitleLeftImg = lbTitleLeftImg;
		this.lbTitleLeftLy = lbTitleLeftLy;
		this.lbTitleLeftTv = lbTitleLeftTv;
		this.lbTitleRight = lbTitleRight;
	}

	@NonNull
	public static LbFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Forwards with DataBindingUtil's default component so callers need not supply one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true, the inflated tree is added to root. With false, root only lends
		// its layout params, and a null root gives neither.
		return ViewDataBinding.<LbFmBinding>inflateInternal(inflater, R.layout.lb_fm, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// No parent is used, so the returned root is detached and has no parent layout params
		// until the caller adds it somewhere.
		return ViewDataBinding.<LbFmBinding>inflateInternal(inflater, R.layout.lb_fm, null, false, component);
	}

	@NonNull
	public static LbFmBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks the view up against R.layout.lb_fm. The cast relies on that layout id selecting
		// this type's subclass.
		return (LbFmBinding)bind(component, view, R.layout.lb_fm);
	}
}
