/*
 * Fills the abstract bottom-menu binding by mapping the root LinearLayout and four views found by
 * id into a five-slot array. It has no observed fields and no includes, so its dirty state is a
 * single bit, 0x2. invalidateAll sets that bit and executeBindings clears it, without pushing
 * anything into the views. setMenubtn only stores the model, where getMenubtn reads it back.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavio.tordavio_v3.R;

public class LbMenuBottomBindingImpl extends LbMenuBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings that this layout holds no include.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the ids fill slots 1 to 4, which the constructor casts.
        sViewsWithIds.put(R.id.menu_bottom_group, 1);
        sViewsWithIds.put(R.id.menu_bottom_remote, 2);
        sViewsWithIds.put(R.id.menu_bottom_music, 3);
        sViewsWithIds.put(R.id.menu_bottom_more, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbMenuBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LbMenuBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields. The base parameters run group, more, music, remote,
        // so the slots are passed as 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Unlike the other roots in these files, which are set to null, this root is given a
        // string tag.
        this.mboundView0.setTag("skin:menu_bottom_divider:background");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, with no include to cascade into.
                mDirtyFlags = 0x2L;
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
        // Uses the same variable id 1 as the main layout, which pushes its menubtn here through
        // this setter.
        if (1 == variableId) {
            setMenubtn((com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenubtn(@Nullable com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle Menubtn) {
        // Stores the model without setting a flag or calling requestRebind, in line with
        // executeBindings, which reads nothing.
        this.mMenubtn = Menubtn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
