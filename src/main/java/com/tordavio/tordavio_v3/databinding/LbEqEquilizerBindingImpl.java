/*
 * Binds the equalizer page: a root LinearLayout with an included general title, eight
 * VerticalSeekBar bands, a RelativeLayout, a Space, reset and save Buttons and a RecyclerView.
 * There are no layout variables, so the binding only keeps the included title in step. The
 * constructor maps the views into fifteen slots, links the title binding and invalidates both
 * bindings. Afterwards the title is the only observed field. A whole-object change in it sets bit
 * 0x1 of mDirtyFlags, and executeBindings clears the flags and runs the title's pending bindings.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tordavio.tordavio_v3.BR;
import com.tordavio.tordavio_v3.R;

public class LbEqEquilizerBindingImpl extends LbEqEquilizerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root and 1 for the include; views 2 to 14 are located by id
        // through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits in view 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"lb_general_title"}
            , new int[] {1}
            , new int[] {R.layout.lb_general_title});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to a slot; for example R.id.eq_seekbar1 goes to 3, which the
        // constructor passes as the first seek bar.
        sViewsWithIds.put(R.id.measured_left_layout, 2);
        sViewsWithIds.put(R.id.eq_seekbar1, 3);
        sViewsWithIds.put(R.id.eq_seekbar2, 4);
        sViewsWithIds.put(R.id.eq_seekbar3, 5);
        sViewsWithIds.put(R.id.eq_seekbar4, 6);
        sViewsWithIds.put(R.id.eq_seekbar5, 7);
        sViewsWithIds.put(R.id.eq_seekbar6, 8);
        sViewsWithIds.put(R.id.eq_seekbar7, 9);
        sViewsWithIds.put(R.id.eq_seekbar8, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.lb_eq_reset_btn, 12);
        sViewsWithIds.put(R.id.lb_eq_save_btn, 13);
        // Slot 14 is the highest, which is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.lb_equilizer_list, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbEqEquilizerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-element array in one walk of the tree under root, and the
        // private constructor only casts entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LbEqEquilizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title binding. The arguments follow the base constructor's
        // parameter order, not slot order: 3 to 10, then 12, 13, 1, 14, 2, 11. A changed slot must
        // be updated both in sViewsWithIds and here.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[3]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[4]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[5]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[6]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[7]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[8]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[9]
            , (com.tordavio.tordavio_v3.view.VerticalSeekBar) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Space) bindings[11]
            );
        // Must come before invalidateAll, which calls lbEqTitle.invalidateAll.
        setContainedBinding(this.lbEqTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag mapBindings used to locate the root LinearLayout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 0x2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is left clear because the title binding is invalidated on its own just
                // below.
                mDirtyFlags = 0x2L;
        }
        lbEqTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this binding's lock; a pending title binding makes the whole page pending.
        if (lbEqTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as the page.
        lbEqTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; no other local field exists, so other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLbEqTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbEqTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbEqTitle, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the title dirty and asks for a rebind; narrower field changes are
            // ignored.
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
            // Clearing before the child runs means a change arriving during the child's bind sets
            // its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Running the title's pending bindings is all this page binds.
        executeBindingsOn(lbEqTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbEqTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
