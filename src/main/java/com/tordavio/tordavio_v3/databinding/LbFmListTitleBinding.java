/*
 * Declares the typed handle for the FM list title bar, with the radio group, its two buttons and
 * the left container as final fields set once in the constructor. Its static inflate and bind
 * methods create the binding or attach it to an existing view. The non-deprecated ones forward the
 * default component to the deprecated overloads, which call into ViewDataBinding.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_fm_list_title: the back button and the search / favourite tabs of the FM
 * list screen.
 */
public abstract class LbFmListTitleBinding extends ViewDataBinding {
	@NonNull
	public final RadioGroup lbFmListGroup;
	@NonNull
	public final RadioButton lbTitleFavbtn;
	@NonNull
	public final LinearLayout lbTitleLeftLy;
	@NonNull
	public final RadioButton lbTitleSearchbtn;

	/**
	 * Fields are assigned in parameter order, which is alphabetical and not the slot order the
	 * implementation reads them in; a caller must keep the two RadioButtons in the right
	 * positions.
	 */
	protected LbFmListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RadioGroup lbFmListGroup, RadioButton lbTitleFavbtn, LinearLayout lbTitleLeftLy,
			RadioButton lbTitleSearchbtn) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmListGroup = lbFmListGroup;
		this.lbTitleFavbtn = lbTitleFavbtn;
		this.lbTitleLeftLy = lbTitleLeftLy;
		this.lbTitleSearchbtn = lbTitleSearchbtn;
	}

	@NonNull
	public static LbFmListTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With root non-null and attachToRoot true, the view is added to root and the binding of
		// the added layout is returned, not root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LbFmListTitleBinding>inflateInternal(inflater, R.layout.lb_fm_list_title, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmListTitleBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the caller must attach the returned root view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListTitleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<LbFmListTitleBinding>inflateInternal(inflater, R.layout.lb_fm_list_title, null, false, component);
	}

	@NonNull
	public static LbFmListTitleBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListTitleBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an lb_fm_list_title layout.
		return (LbFmListTitleBinding)bind(component, view, R.layout.lb_fm_list_title);
	}
}
