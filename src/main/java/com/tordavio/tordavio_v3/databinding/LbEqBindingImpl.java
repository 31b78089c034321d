/*
 * Concrete binding for lb_eq that contains the lb_eq_title binding. The constructor maps three
 * slots, links the child, sets a fixed string tag on the root and schedules the first rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on the child
 * as well. A whole-binding change in the child sets bit 0 of this binding's dirty flags.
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

public class LbEqBindingImpl extends LbEqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. The include sits directly inside the root in slot 0, and its binding
        // is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"lb_eq_title"}
            , new int[] {1}
            , new int[] {R.layout.lb_eq_title});
        // The pager takes slot 2, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eq_viewpage, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbEqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LbEqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the included title binding.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.view.ViewPagerNoScoroll) bindings[2]
            , (com.tordavio.tordavio_v3.databinding.LbEqTitleBinding) bindings[1]
            );
        // Links the child so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.lbEqTitlebtn);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Unlike the other bindings here, the root gets a fixed string tag rather than null, so
        // any code that reads this view's tag finds that string after mapping.
        this.mboundView0.setTag("skin:lb_title_bg:background");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation. The child is invalidated on the next line,
                // because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        lbEqTitlebtn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here.
        if (lbEqTitlebtn.hasPendingBindings()) {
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
        // Forwarded so that the included title observes the same lifecycle.
        lbEqTitlebtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLbEqTitlebtn((com.tordavio.tordavio_v3.databinding.LbEqTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbEqTitlebtn(com.tordavio.tordavio_v3.databinding.LbEqTitleBinding LbEqTitlebtn, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change in the child sets a flag. Other field ids return false.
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings once this binding's flags are cleared.
        executeBindingsOn(lbEqTitlebtn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbEqTitlebtn
        flag 1 (0x2L): null
    flag mapping end*/
}
