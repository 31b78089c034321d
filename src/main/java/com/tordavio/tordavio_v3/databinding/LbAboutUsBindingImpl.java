/*
 * Binds the about-us layout, whose only bound content is an included title layout held as
 * lbShakeTitle. The constructor maps the view tree into two slots, passes slot 1 up as the title
 * binding and keeps slot 0 as the root. Dirty bits in mDirtyFlags are guarded by this object's
 * lock. invalidateAll or a title change sets them, requestRebind schedules executeBindings, and
 * executeBindings clears them and then runs the title's pending work.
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

public class LbAboutUsBindingImpl extends LbAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in view 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"lb_general_title"}
            , new int[] {1}
            , new int[] {R.layout.lb_general_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LbAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the title binding, which is why onFieldChange
        // handles only case 0.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[1]
            );
        // Makes this binding the title's container, so a rebind the title requests goes through
        // this binding and runs inside its executeBindings.
        setContainedBinding(this.lbShakeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh; assigning rather than OR-ing discards a leftover bit
                // 0, which the full refresh covers anyway.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full invalidate here would not refresh the title's own views.
        lbShakeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lbShakeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lbShakeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLbShakeTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbShakeTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbShakeTitle, int fieldId) {
        switch (fieldId) {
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
            // Clearing before the work means a change arriving mid-pass sets new bits and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lbShakeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbShakeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
