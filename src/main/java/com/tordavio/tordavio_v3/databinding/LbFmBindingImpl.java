/*
 * Builds the lb_fm binding by locating the root and fourteen identified views in one pass of
 * mapBindings and handing them to LbFmBinding's constructor. The layout has no variables and no
 * observed fields, so the binding state is the single bit 0x1 in mDirtyFlags. The constructor
 * calls invalidateAll, which sets that bit and requests a rebind, and executeBindings only clears
 * it again. hasPendingBindings reads the same field under the object's lock.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public class LbFmBindingImpl extends LbFmBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so ids
		// use slots 1 to 14 and the array size passed below is 15.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lb_title, 1);
		sViewsWithIds.put(R.id.lb_title_left_ly, 2);
		sViewsWithIds.put(R.id.lb_title_left_img, 3);
		sViewsWithIds.put(R.id.lb_title_left_tv, 4);
		sViewsWithIds.put(R.id.lb_title_center, 5);
		sViewsWithIds.put(R.id.lb_title_right, 6);
		sViewsWithIds.put(R.id.lb_fm_frq, 7);
		sViewsWithIds.put(R.id.lb_fm_favorite, 8);
		sViewsWithIds.put(R.id.lb_fm_pro, 9);
		sViewsWithIds.put(R.id.lb_fm_vol, 10);
		sViewsWithIds.put(R.id.lb_fm_left, 11);
		sViewsWithIds.put(R.id.lb_fm_play, 12);
		sViewsWithIds.put(R.id.lb_fm_right, 13);
		sViewsWithIds.put(R.id.lb_fm_seach, 14);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public LbFmBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings walks the tree from root and stores each view whose id is in sViewsWithIds
		// at the mapped index. For example, R.id.lb_fm_play lands in bindings[12].
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private LbFmBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The 0 is the number of observed local fields. Each cast takes the slot from the table
		// above, e.g. lbFmFavorite comes from bindings[8] and lbTitle from bindings[1].
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[8]
			, (android.widget.TextView) bindings[7]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.SeekBar) bindings[9]
			, (android.widget.ImageView) bindings[13]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.ImageView) bindings[6]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clearing the root's tag drops the layout marker that mapBindings read. setRootTag then
		// stores this binding on root so a later bind on the same view can find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning instead of OR-ing leaves 0x1 as the only set bit, replacing the
				// all-ones start value.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any non-zero value counts as pending, including the all-ones value the field starts
			// with.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Nothing is stored, and true is returned for any id or value.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields registered, there is nothing to react to, so this reports no
		// change.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// No view is written. Clearing the flag is the whole bind, and afterwards
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/
}
