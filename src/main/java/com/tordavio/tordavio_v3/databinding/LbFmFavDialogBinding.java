/*
 * Gives typed access to the four views of the lb_fm_fav_dialog layout: two text views, an EditText
 * and the root LinearLayout. inflate builds the tree, with an optional parent and attach flag.
 * bind wraps a view already inflated from that layout. The short overloads add DataBindingUtil's
 * default component and forward to the deprecated ones that take it explicitly.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public abstract class LbFmFavDialogBinding extends ViewDataBinding {
	@NonNull
	public final TextView lbFmFavCancel;
	@NonNull
	public final TextView lbFmFavConfirm;
	@NonNull
	public final EditText lbFmFavEdtv;
	@NonNull
	public final LinearLayout lbFmFavLy;
	/**
	 * The two TextView parameters share a type. A subclass that swapped them would still compile
	 * but attach the cancel and confirm fields to each other's views.
	 */
	protected LbFmFavDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView lbFmFavCancel, TextView lbFmFavConfirm, EditText lbFmFavEdtv,
			LinearLayout lbFmFavLy) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmFavCancel = lbFmFavCancel;
		this.lbFmFavConfirm = lbFmFavConfirm;
		this.lbFmFavEdtv = lbFmFavEdtv;
		this.lbFmFavLy = lbFmFavLy;
	}

	@NonNull
	public static LbFmFavDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot decides whether root becomes the parent or only lends layout params.
		return ViewDataBinding.<LbFmFavDialogBinding>inflateInternal(inflater, R.layout.lb_fm_fav_dialog, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmFavDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null parent with false gives a detached tree that the caller must place itself.
		return ViewDataBinding.<LbFmFavDialogBinding>inflateInternal(inflater, R.layout.lb_fm_fav_dialog, null, false, component);
	}

	@NonNull
	public static LbFmFavDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmFavDialogBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding for view against R.layout.lb_fm_fav_dialog. The cast relies on that
		// id selecting this type's subclass.
		return (LbFmFavDialogBinding)bind(component, view, R.layout.lb_fm_fav_dialog);
	}
}
