/*
 * Implements the record list binding. Static tables let mapBindings collect the root, the included
 * title and two id'd views into four slots, and the constructor casts them into the base fields
 * and registers the title binding. The layout has no variables or expressions, so a bind only
 * clears the dirty flags and runs the title binding. Change signals from the title set flag 0 so
 * that a rebind is scheduled.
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

public class ActivityRecordListBindingImpl extends ActivityRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root LinearLayout, 1 the title binding, 2 the list, 3 the tips text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of view 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"title_record_list"}
            , new int[] {1}
            , new int[] {R.layout.title_record_list});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions are found by id and put into these slots.
        sViewsWithIds.put(R.id.record_list, 2);
        sViewsWithIds.put(R.id.no_list_tips, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, the title binding, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.tordavio.tordavio_v3.databinding.TitleRecordListBinding) bindings[1]
            );
        // Registers the title binding as contained in this one, so it is rebound as part of this
        // binding.
        setContainedBinding(this.recordTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag used to find the root during mapping is cleared once it has been read.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that later lookups on the view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the full rebind, is set; flag 0 is left for change signals from the
                // title.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated as well, so it rebinds along with this binding.
        recordTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here.
        if (recordTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, and nothing is stored because the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included title observes the same lifecycle.
        recordTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordTitle((com.tordavio.tordavio_v3.databinding.TitleRecordListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordTitle(com.tordavio.tordavio_v3.databinding.TitleRecordListBinding RecordTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all, which is 0) marks this binding dirty; any
            // other id returns false.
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
            // The flags are cleared before the nested bind, so a change that arrives during it
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Running the title binding's pending bindings is the only work here.
        executeBindingsOn(recordTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
