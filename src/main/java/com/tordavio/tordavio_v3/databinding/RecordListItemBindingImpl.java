/*
 * Concrete binding for record_list_item. mapBindings fills a five-slot array with the SwipeLayout
 * root in slot 0 and four id'd views after it. The private constructor casts the slots into the
 * base fields. With no variables and nothing observed, onFieldChange returns false and
 * executeBindings only resets the single dirty flag.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordListItemBindingImpl extends RecordListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots by id: name goes to 1, time to 2, the right image to 3 and the delete text to 4.
        // Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.rec_item_name, 1);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.rec_item_time, 2);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.item_right_img, 3);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.item_delete_tv, 4);
    }

    public RecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5, one slot per view listed above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[4]
        // (the delete text) comes first and the root bindings[0] comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.tordavio.tordavio_v3.view.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root was found by its tag; clearing it lets setRootTag store this binding on the
        // view.
        this.itemSwipLy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, is set here; until executeBindings clears it,
                // hasPendingBindings returns true.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
