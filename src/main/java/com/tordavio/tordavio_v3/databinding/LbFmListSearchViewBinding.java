/*
 * Declares the typed handle for the search list layout, holding the list and tips views that the
 * implementation passes in. Its static factories either inflate the layout or wrap an existing
 * root view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which do the work through inflateInternal or the base bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.tordavio_v3.R;

/**
 * Binding for R.layout.lb_fm_list_search_view: the scanned station list and noListTips, shown when
 * it is empty.
 */
public abstract class LbFmListSearchViewBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView lbFmList;
	@NonNull
	public final LinearLayout noListTips;

	/**
	 * _localFieldCount tells the base class how many observed fields the subclass tracks; both
	 * views arrive already cast from the slot array.
	 */
	protected LbFmListSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView lbFmList, LinearLayout noListTips) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmList = lbFmList;
		this.noListTips = noListTips;
	}

	@NonNull
	public static LbFmListSearchViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With a non-null root and attachToRoot false, the root's layout params are applied but
		// the new view is not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListSearchViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LbFmListSearchViewBinding>inflateInternal(inflater, R.layout.lb_fm_list_search_view, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmListSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListSearchViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// The parent is null, so the new view gets no layout params from a parent and is not
		// attached anywhere.
		return ViewDataBinding.<LbFmListSearchViewBinding>inflateInternal(inflater, R.layout.lb_fm_list_search_view, null, false, component);
	}

	@NonNull
	public static LbFmListSearchViewBinding bind(@NonNull View view) {
		// The default component is null unless the app has registered one with DataBindingUtil.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an lb_fm_list_search_view layout.
		return (LbFmListSearchViewBinding)bind(component, view, R.layout.lb_fm_list_search_view);
	}
}
