/*
 * Concrete binding for lb_web_music. The static tables tell mapBindings where each view lands in a
 * five-slot array, and the private constructor hands those slots to the base fields. The class
 * sets no view values of its own. Its dirty flags track only a change reported by the included
 * title binding (0x1) and a full invalidate (0x2). executeBindings clears the flags and runs the
 * included binding, and invalidateAll, hasPendingBindings and setLifecycleOwner each also pass
 * through to lbMusiTitle.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.BR;

public class LbWebMusicBindingImpl extends LbWebMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is titleTop, 2 is the included title binding, 3 is the
        // banner and 4 is the list. The include sits inside the view at slot 1, and its binding is
        // stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"lb_general_title"},
            new int[] {2},
            new int[] {com.tordavio.tordavio_v3.R.layout.lb_general_title});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag; for example R.id.lb_bn lands in
        // bindings[3], which the constructor casts to Banner.
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.lb_bn, 3);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.lb_web_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbWebMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LbWebMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count; the included title binding is local field 0, which matches
        // the case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Must come after super, because lbMusiTitle is assigned there; it links the included
        // binding to this one, so a rebind it requests is routed through this parent.
        setContainedBinding(this.lbMusiTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two LinearLayouts were found by tag, so their tags are cleared; setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.titleTop.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // is folded into the full-invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one full refresh covers both.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe against one lifecycle.
        lbMusiTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id falls through to
                // false.
                return onChangeLbMusiTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbMusiTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbMusiTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true. Any specific field
        // id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work starts, so a change that arrives
            // during the pass sets fresh bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, as part of this pass.
        executeBindingsOn(lbMusiTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbMusiTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
