/*
 * Connects the lb_more_activity views to the abstract binding. A single mapBindings pass fills a
 * 13-slot array, and the constructor casts those slots into the base class's field-name order and
 * registers the included title as a child binding. With no layout variables, the only dirty state
 * is bit 0x2 from invalidateAll and bit 0x1 when the title reports a whole-object change.
 * executeBindings clears both bits and runs the title's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the title.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavio.tordavio_v3.R;

/**
 * In the bindings array, slots 0 and 1 are untagged LinearLayouts, slot 2 is the include inside
 * slot 1, and slots 3–12 are views found by id.
 */
public class LbMoreActivityBindingImpl extends LbMoreActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the count passed to mapBindings. The include is registered under
        // parent slot 1, not under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"lb_general_title"},
            new int[] {2},
            new int[] {R.layout.lb_general_title});
        // The constructor indexes these slot numbers. For example, lb_more_about_ly lands in slot
        // 12 but is passed second, because the base parameters are sorted by field name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lb_more_bt_swipe_ly, 3);
        sViewsWithIds.put(R.id.lb_more_bt_ly, 4);
        sViewsWithIds.put(R.id.lb_more_connected_tv, 5);
        sViewsWithIds.put(R.id.lb_more_bt_disconn, 6);
        sViewsWithIds.put(R.id.lb_more_electricity_ly, 7);
        sViewsWithIds.put(R.id.lb_more_elect_img, 8);
        sViewsWithIds.put(R.id.lb_more_alarm_ly, 9);
        sViewsWithIds.put(R.id.lb_more_eq_ly, 10);
        sViewsWithIds.put(R.id.lb_more_ota_ly, 11);
        sViewsWithIds.put(R.id.lb_more_about_ly, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LbMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This 13, the IncludedLayouts size and the highest slot (12) plus one must all agree, or
        // the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LbMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field: the title include, as field 0, which matches the case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.tordavio.tordavio_v3.view.SwipeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registered right after super(), so the title is already a child when invalidateAll
        // cascades into it.
        setContainedBinding(this.lbAudioTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Sets bit 0x2 and also invalidates the title, so the first pass rebinds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; with no variables, 0x2 alone marks a full pass.
                mDirtyFlags = 0x2L;
        }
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
        // The title's pending work counts even when this binding's flags are zero.
        if (lbAudioTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the value is discarded whatever the id, and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        lbAudioTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLbAudioTitle((com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbAudioTitle(com.tordavio.tordavio_v3.databinding.LbGeneralTitleBinding LbAudioTitle, int fieldId) {
        // Only BR._all from the title sets bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == com.tordavio.tordavio_v3.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title's bindings run in this same pass, after the flags are cleared.
        executeBindingsOn(lbAudioTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbAudioTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
