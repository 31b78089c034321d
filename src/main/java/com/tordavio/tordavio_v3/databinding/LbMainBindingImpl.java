/*
 * Binds a root LinearLayout that holds one included lb_menu_bottom layout and a
 * ViewPagerNoScoroll, and passes its menubtn variable down to the included binding. Dirty state
 * lives in mDirtyFlags as three bits: 0x1 when the include reports a whole-object change, 0x2 when
 * setMenubtn is called, and 0x4 for a full invalidate. Setters and invalidateAll set bits under a
 * lock and then request a rebind. executeBindings later takes and clears the bits, forwards
 * menubtn when bit 0x2 or 0x4 is set, and then runs the include's own pending bindings.
 */
package com.tordavio.tordavio_v3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavio.tordavio_v3.R;

public class LbMainBindingImpl extends LbMainBinding {

    /**
     * Sized to the three binding slots: the root in slot 0 holds the lb_menu_bottom include, which
     * goes to slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lb_menu_bottom"},
            new int[] {1},
            new int[] {R.layout.lb_menu_bottom});
        // The pager is found by id and lands in slot 2, so the slots are root 0, include 1, pager
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainViewpager, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public LbMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-element array from both tables; 3
        // must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LbMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included menuBottom is field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.view.ViewPagerNoScoroll) bindings[2]
            , (com.tordavio.tordavio_v3.databinding.LbMenuBottomBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child so it rebinds with this binding; super() must already
        // have assigned menuBottom.
        setContainedBinding(this.menuBottom);
        setRootTag(root);
        // Sets bit 0x4 so the first pass pushes menubtn into the include, which is still null at
        // that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every binding.
                mDirtyFlags = 0x4L;
        }
        menuBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include also counts, even when this binding's own flags are
        // zero.
        if (menuBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setMenubtn((com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenubtn(@Nullable com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle Menubtn) {
        this.mMenubtn = Menubtn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The value reaches the include only later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuBottom((com.tordavio.tordavio_v3.databinding.LbMenuBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuBottom(com.tordavio.tordavio_v3.databinding.LbMenuBottomBinding MenuBottom, int fieldId) {
        // Only BR._all from the include marks bit 0x1; any other field id is ignored and returns
        // false.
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
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a setter called during this pass sets fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordavio.tordavio_v3.linkbluetooth.activity.modle.MenuBottomModle menubtn = mMenubtn;

        // 0x6 is 0x2 | 0x4. After setMenubtn the flags are 0x2, and 0x2 & 0x6 = 2, so the value is
        // forwarded. A change reported only by the include (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
                this.menuBottom.setMenubtn(menubtn);
        }
        // The include's pending bindings run in this same pass.
        executeBindingsOn(menuBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuBottom
        flag 1 (0x2L): menubtn
        flag 2 (0x4L): null
    flag mapping end*/
}
