/*
 * Gives typed access to lb_fm_fav_item: a root LinearLayout, a plain View, a GifImageView from the
 * pl.droidsonroids.gif library and a TextView. inflate builds the tree and bind wraps an existing
 * one. Both routes end in ViewDataBinding with R.layout.lb_fm_fav_item. The GifImageView type
 * appears in a field and in the constructor, so that library must be present wherever this class
 * loads.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public abstract class LbFmFavItemBinding extends ViewDataBinding {
	@NonNull
	public final View lbFmFavDivider;
	@NonNull
	public final LinearLayout lbFmFavItemLy;
	@NonNull
	public final pl.droidsonroids.gif.GifImageView lbFmListItemImg;
	@NonNull
	public final TextView lbFmListItemTv;
	/**
	 * Each argument is stored unchanged in the matching final field, and a subclass must supply
	 * them in this order.
	 */
	protected LbFmFavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View lbFmFavDivider, LinearLayout lbFmFavItemLy,
			pl.droidsonroids.gif.GifImageView lbFmListItemImg, TextView lbFmListItemTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmFavDivider = lbFmFavDivider;
		this.lbFmFavItemLy = lbFmFavItemLy;
		this.lbFmListItemImg = lbFmListItemImg;
		this.lbFmListItemTv = lbFmListItemTv;
	}

	@NonNull
	public static LbFmFavItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Given a parent and attachToRoot false, the root gets that parent's layout params but is
		// not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Uses the layout id R.layout.lb_fm_fav_item so the base can build the matching subclass.
		return ViewDataBinding.<LbFmFavItemBinding>inflateInternal(inflater, R.layout.lb_fm_fav_item, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmFavItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates without a parent, so the returned root has no parent layout params yet.
		return ViewDataBinding.<LbFmFavItemBinding>inflateInternal(inflater, R.layout.lb_fm_fav_item, null, false, component);
	}

	@NonNull
	public static LbFmFavItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view inflated from lb_fm_fav_item. The cast relies on that layout id choosing
		// this type's subclass.
		return (LbFmFavItemBinding)bind(component, view, R.layout.lb_fm_fav_item);
	}
}
