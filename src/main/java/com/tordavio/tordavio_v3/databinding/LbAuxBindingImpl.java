/*
 * Concrete binding for lb_aux that wires in the included general-title binding. The constructor
 * maps six slots, registers the child binding, clears the mapping tags and schedules the first
 * rebind. Invalidation, pending-binding checks, the lifecycle owner and rebinding are all passed
 * on to the child. A whole-binding change reported by the child sets bit 0 of the dirty flags.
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

public class LbAuxBindingImpl extends LbAuxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include sits inside the view in slot 1, and its binding is stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"lb_general_title"}
            , new int[] {2}
            , new int[] {R.layout.lb_general_title});
        // Views with ids outside the include take slots 3 to 5, after the root in slot 0, the
        // header row in slot 1 and the include in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_volume, 3);
        sViewsWithIds.put(R.id.lb_aux_vol, 4);
        sViewsWithIds.put(R.id.lb_aux_play, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbAuxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LbAuxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the included binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links the child to this binding so that changes in it are reported here as local field
        // 0.
        setContainedBinding(this.lbMusiTitle);
        // The root is kept only in this private field, because the base class exposes no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tags on the root and on the header row.
        this.mboundView0.setTag(null);
        this.titleTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation. The child is invalidated separately on the next
                // line, because its flags are its own.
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
        // Pending work in the child also counts as pending here.
        if (lbMusiTitle.hasPendingBindings()) {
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
        // Forwarded so that the included layout observes the same lifecycle as this one.
        lbMusiTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLbMusiTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbMusiTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbMusiTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change in the child is handled. Any other field id returns
            // false and sets no flag.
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
        // Runs the child's pending bindings after this binding's flags are cleared. The child
        // clears its own flags.
        executeBindingsOn(lbMusiTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbMusiTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
