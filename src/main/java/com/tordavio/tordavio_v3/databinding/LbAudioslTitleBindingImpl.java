/*
 * Concrete binding for lb_audiosl_title. The constructor maps the inflated tree into an array of
 * views by id, hands them to the superclass fields and stores itself as the root's tag. The layout
 * has no variables and no observed fields, so a rebind only clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings coordinate only through that one flag word, guarded by
 * this object's lock.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.R;

public class LbAudioslTitleBindingImpl extends LbAudioslTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so
        // these five use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_title_left_ly, 1);
        sViewsWithIds.put(R.id.lb_title_left_img, 2);
        sViewsWithIds.put(R.id.lb_title_left_tv, 3);
        sViewsWithIds.put(R.id.lb_title_center, 4);
        sViewsWithIds.put(R.id.lb_title_right, 5);
    }

    public LbAudioslTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LbAudioslTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            );
        // Clears the tag that marked the root for mapping, leaving that view untagged once its
        // slot is filled.
        this.lbTitle.setTag(null);
        // Records this binding on the root so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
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
        // Returns true for any id and stores nothing, since this class declares no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so the switch has no cases and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are set from data, so clearing the flags is the whole rebind;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
