/*
 * Concrete binding for remote_fragment. The static tables let mapBindings place the root, the
 * LinearLayout holding the include, the included title binding and twenty-two id'd views into a
 * 25-slot array. The private constructor unpacks that array into the base fields and keeps the two
 * LinearLayouts privately. The class sets no view values itself. Its dirty flags record only an
 * included-title change (0x1) or a full invalidate (0x2), and executeBindings clears them and runs
 * the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to
 * lbRemoteTitle.
 */
package com.tordavio.tordavio_v3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.BR;

public class RemoteFragmentBindingImpl extends RemoteFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 is the root LinearLayout, 1 is the LinearLayout containing the include, 2 is
        // the included title binding, and 3 to 24 are the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include lives inside the view at slot 1, and its binding goes to slot 2 with layout
        // R.layout.lb_general_title.
        sIncludes.setIncludes(1, 
            new String[] {"lb_general_title"},
            new int[] {2},
            new int[] {com.tordavio.tordavio_v3.R.layout.lb_general_title});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot; the slot numbers follow the order of these entries, not key
        // names.
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_switch, 3);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_sound, 4);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_1, 5);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_2, 6);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_3, 7);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_4, 8);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_5, 9);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_6, 10);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_7, 11);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_8, 12);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_9, 13);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_eq, 14);
        // remote_0 is in slot 15, after remote_eq, while remote_1 to remote_9 take slots 5 to 13.
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_0, 15);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_rpt, 16);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.frameLayout2, 17);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_up, 18);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_down, 19);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_right, 20);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_left, 21);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_play, 22);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_usd, 23);
        sViewsWithIds.put(com.tordavio.tordavio_v3.R.id.remote_mode, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RemoteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled 25-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RemoteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, for the included title. Each cast feeds the base parameter in
        // the same position; for example bindings[3] (remote_switch) becomes remoteSwitch, third
        // from last, and bindings[23] (remote_usd) becomes remoteUsd.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[17]
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[2]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[15]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[5]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[6]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[7]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[8]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[9]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[10]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[11]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[12]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[13]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[19]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[14]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[21]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[24]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[22]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[20]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[16]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[4]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[3]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[18]
            , (com.tordavio.tordavio_v3.view.MenuViewItem) bindings[23]
            );
        // Must come after super, because lbRemoteTitle is assigned there; it routes the included
        // binding's rebind requests through this one.
        setContainedBinding(this.lbRemoteTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both LinearLayouts were found by tag rather than id, so their tags are cleared; neither
        // has a public field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value (or any earlier flags) with the
                // full-invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included title binding is invalidated too, so one refresh covers both.
        lbRemoteTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true whenever the included binding has work, even if this binding's own flags
        // are 0.
        if (lbRemoteTitle.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner as this one.
        lbRemoteTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id returns false.
                return onChangeLbRemoteTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbRemoteTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbRemoteTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and asks for a rebind by returning true.
        // Other field ids change nothing.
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
            // Flags are cleared under the lock before binding, so a change that arrives mid-pass
            // sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the included title's pending bindings inside this pass.
        executeBindingsOn(lbRemoteTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbRemoteTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
