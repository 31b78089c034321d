/*
 * Builds the fragment_record binding and ties the included title binding to it. The static tables
 * give mapBindings six slots: slot 0 is the root LinearLayout, slot 1 the binding of the included
 * lb_general_title, and slots 2–5 the four views with ids. The private constructor casts each slot
 * into the base fields. No layout variables exist, so the dirty flags only track a full
 * invalidation (0x2) and a change reported on the nested binding (0x1). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then
 * forward to lbAudioTitle.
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

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a direct child of view 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"lb_general_title"}
            , new int[] {1}
            , new int[] {R.layout.lb_general_title});
        sViewsWithIds = new SparseIntArray();
        // Trace: a view with id R.id.rec_save_btn goes to slot 4 and becomes recSaveBtn in the
        // constructor.
        sViewsWithIds.put(R.id.recoding_time, 2);
        sViewsWithIds.put(R.id.rec_cancel_btn, 3);
        sViewsWithIds.put(R.id.rec_save_btn, 4);
        sViewsWithIds.put(R.id.recoding_btn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested title binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Links lbAudioTitle to this binding as its container.
        setContainedBinding(this.lbAudioTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and invalidates the nested binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty as well, so a full invalidation reaches the included
        // layout.
        lbAudioTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here; with flags at 0 and
        // lbAudioTitle dirty, the result is still true.
        if (lbAudioTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout runs under the same lifecycle.
        lbAudioTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id falls through and
                // returns false.
                return onChangeLbAudioTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbAudioTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbAudioTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A change to the nested binding as a whole sets bit 0x1; other field ids
                        // return false.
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
        // Flags are cleared before the nested binding runs its own pending bindings; no view of
        // this layout takes a bound value.
        executeBindingsOn(lbAudioTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbAudioTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
