/*
 * Concrete binding for lb_web_activity that also runs the included lb_general_title binding. The
 * constructor maps three slots (root, include, WebView), makes the include a contained binding and
 * invalidates both. mDirtyFlags uses 0x2 for the whole layout and 0x1 for a change reported by the
 * include. executeBindings clears both bits and then calls executeBindingsOn(lbMusiTitle), and
 * hasPendingBindings, invalidateAll and setLifecycleOwner forward to the include as well.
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

public class LbWebActivityBindingImpl extends LbWebActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 the include's binding and 2 the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The lb_general_title include sits in the root and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"lb_general_title"}
            , new int[] {1}
            , new int[] {R.layout.lb_general_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_tagreweb, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbWebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LbWebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Registers this as the include's container, so its rebind requests go through this
        // binding.
        setContainedBinding(this.lbMusiTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole layout, and the include is invalidated separately just
                // after.
                mDirtyFlags = 0x2L;
        }
        lbMusiTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when only the include has work left.
        if (lbMusiTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the include follows the same lifecycle.
        lbMusiTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is lbMusiTitle, and other ids have no observer and return false.
                return onChangeLbMusiTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbMusiTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbMusiTitle, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change sets bit 0x1, and returning true tells the base class to
            // schedule a rebind.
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
        // Called after clearing, so a change the include reports during this call sets bit 0x1
        // again and stays pending.
        executeBindingsOn(lbMusiTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbMusiTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
