/*
 * Gives typed access to lb_fm_list_fav_view: a SwipeMenuRecyclerView from the com.yanzhenjie swipe
 * library and a LinearLayout. Both fields are set once in the constructor and handed to callers;
 * nothing here chooses which view is shown or fills the list. inflate builds the tree and bind
 * wraps an existing one, each ending in ViewDataBinding with R.layout.lb_fm_list_fav_view.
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

import com.tordavio.tordavio_v3.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class LbFmListFavViewBinding extends ViewDataBinding {
	@NonNull
	public final SwipeMenuRecyclerView lbFmList;
	@NonNull
	public final LinearLayout noListTips;
	/**
	 * The two arguments have different types, so the compiler catches a swapped order; each is
	 * stored unchanged.
	 */
	protected LbFmListFavViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SwipeMenuRecyclerView lbFmList, LinearLayout noListTips) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmList = lbFmList;
		this.noListTips = noListTips;
	}

	@NonNull
	public static LbFmListFavViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListFavViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true, the tree is added to root. With false, root only lends its
		// layout params.
		return ViewDataBinding.<LbFmListFavViewBinding>inflateInternal(inflater, R.layout.lb_fm_list_fav_view, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmListFavViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListFavViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates without a parent, so the returned root has no layout params from one.
		return ViewDataBinding.<LbFmListFavViewBinding>inflateInternal(inflater, R.layout.lb_fm_list_fav_view, null, false, component);
	}

	@NonNull
	public static LbFmListFavViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListFavViewBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding for view against R.layout.lb_fm_list_fav_view. The cast relies on
		// that id selecting this type's subclass.
		return (LbFmListFavViewBinding)bind(component, view, R.layout.lb_fm_list_fav_view);
	}
}
