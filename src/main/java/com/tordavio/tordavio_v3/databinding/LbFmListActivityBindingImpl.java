/*
 * Builds the lb_fm_list_activity binding, mapping the root, the titleTop LinearLayout, the pager
 * and one included title layout. It keeps the included LbFmListTitleBinding in step with itself by
 * observing that child as local field 0. A whole-binding change reported by the child sets bit 0x1
 * of mDirtyFlags, while bit 0x2 is set by invalidateAll. executeBindings clears both bits before
 * running the child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * act on the child, so the pair behave as one binding.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tordavio.tordavio_v3.BR;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.view.ViewPagerNoScoroll;

public class LbFmListActivityBindingImpl extends LbFmListActivityBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The array has four slots: root 0, titleTop 1, the included title 2 and the pager 3. The
		// include sits inside slot 1, so setIncludes is keyed by 1 and places the child binding at
		// index 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(1, 
			new String[] {"lb_fm_list_title"},
			new int[] {2},
			new int[] {R.layout.lb_fm_list_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lb_fm_list_viewpage, 3);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public LbFmListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private LbFmListActivityBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// A local field count of 1 reserves the observer slot that onFieldChange sees as
		// localFieldId 0, used for the child binding.
		super(bindingComponent, root, 1
			, (com.tordavio.tordavio_v3.databinding.LbFmListTitleBinding) bindings[2]
			, (ViewPagerNoScoroll) bindings[3]
			, (android.widget.LinearLayout) bindings[1]
			);
		// Registers this binding as the container of the child, so the child's rebind requests go
		// through this binding.
		setContainedBinding(this.lbFmListTitle);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// titleTop was also tagged for mapBindings, so its marker is cleared along with the
		// root's.
		this.titleTop.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only the 0x2 bit is set here; the child is invalidated directly on the next line
				// instead of through bit 0x1.
				mDirtyFlags = 0x2L;
		}
		lbFmListTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// The child may have pending work even when this binding's own flags are clear.
		if (lbFmListTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The child receives the same owner, so both bindings observe against the same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		lbFmListTitle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only localFieldId 0 exists; any other id falls through and returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeLbFmListTitle((com.tordavio.tordavio_v3.databinding.LbFmListTitleBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLbFmListTitle(LbFmListTitleBinding LbFmListTitle, int fieldId) {
		switch (fieldId) {
			// Only a whole-binding change (BR._all) from the child sets bit 0x1. Any single field
			// id returns false and leaves the flags unchanged.
			case BR._all: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Flags are cleared before the child runs, so a change arriving during that run sets a
			// fresh bit instead of being wiped.
			mDirtyFlags = 0;
		}
		// The included layout's bindings run as part of this pass.
		executeBindingsOn(lbFmListTitle);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): lbFmListTitle
        flag 1 (0x2L): null
	flag mapping end*/
}
