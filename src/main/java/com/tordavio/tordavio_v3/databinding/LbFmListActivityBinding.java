/*
 * Gives typed access to lb_fm_list_activity: a LinearLayout, a ViewPagerNoScoroll, and a nested
 * LbFmListTitleBinding for an included title layout. Callers reach the included layout's views
 * through lbFmListTitle, not through fields of this class. Instances come from inflate or bind,
 * which hand R.layout.lb_fm_list_activity to ViewDataBinding.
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
import com.tordavio.tordavio_v3.view.ViewPagerNoScoroll;

public abstract class LbFmListActivityBinding extends ViewDataBinding {
	@NonNull
	public final LbFmListTitleBinding lbFmListTitle;
	@NonNull
	public final ViewPagerNoScoroll lbFmListViewpage;
	@NonNull
	public final LinearLayout titleTop;
	/**
	 * lbFmListTitle is a binding object, not a view. A subclass passes the one built for the
	 * include, so both bindings refer to the same views.
	 */
	protected LbFmListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LbFmListTitleBinding lbFmListTitle, ViewPagerNoScoroll lbFmListViewpage,
			LinearLayout titleTop) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lbFmListTitle = lbFmListTitle;
		this.lbFmListViewpage = lbFmListViewpage;
		this.titleTop = titleTop;
	}

	@NonNull
	public static LbFmListActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot decides whether root becomes the parent or only supplies layout params.
		return ViewDataBinding.<LbFmListActivityBinding>inflateInternal(inflater, R.layout.lb_fm_list_activity, root, attachToRoot, component);
	}

	@NonNull
	public static LbFmListActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent, so the caller must attach the returned root.
		return ViewDataBinding.<LbFmListActivityBinding>inflateInternal(inflater, R.layout.lb_fm_list_activity, null, false, component);
	}

	@NonNull
	public static LbFmListActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LbFmListActivityBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding for view against R.layout.lb_fm_list_activity. The cast relies on
		// that id selecting this type's subclass.
		return (LbFmListActivityBinding)bind(component, view, R.layout.lb_fm_list_activity);
	}
}
