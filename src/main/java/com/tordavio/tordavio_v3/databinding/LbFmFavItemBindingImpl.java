/*
 * Builds the lb_fm_fav_item binding from a four-slot array filled by mapBindings. The root
 * LinearLayout is in slot 0, and the text view, GIF view and divider view are in slots 1 to 3.
 * There are no variables or observed fields, so invalidateAll sets the single dirty bit 0x1 and
 * executeBindings clears it without touching any view.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public class LbFmFavItemBindingImpl extends LbFmFavItemBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// mapBindings places each identified view at this index, with slot 0 kept for the root.
		sViewsWithIds.put(R.id.lb_fm_list_item_tv, 1);
		sViewsWithIds.put(R.id.lb_fm_list_item_img, 2);
		sViewsWithIds.put(R.id.lb_fm_fav_divider, 3);
	}

	public LbFmFavItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private LbFmFavItemBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The argument order follows the base constructor, not the slot order: the divider is
		// bindings[3] and the text view is bindings[1].
		super(bindingComponent, root, 0
			, (android.view.View) bindings[3]
			, (android.widget.LinearLayout) bindings[0]
			, (pl.droidsonroids.gif.GifImageView) bindings[2]
			, (android.widget.TextView) bindings[1]
			);
		// Clears the root's layout marker before setRootTag stores this binding on it.
		this.lbFmFavItemLy.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Leaves 0x1 as the only set bit, so hasPendingBindings reports true until the
				// next bind.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Reports true for any id although nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// The bind only resets the flag; no view is changed.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/
}
