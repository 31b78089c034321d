/*
 * Builds the music screen binding from an inflated layout that includes the name-and-singer
 * layout. A static include table puts that child binding in slot 1, an id table places the title
 * bar, album, seek bar, time labels and playback buttons in slots 2 to 24, and mapBindings fills a
 * 25-slot array that the constructor casts into the superclass. The child binding is local field
 * 0: its changes set dirty bit 0x1, while invalidateAll sets 0x2. Invalidation, pending checks,
 * the lifecycle owner and executeBindings all pass through to the child.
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

public class LbMusicBindingImpl extends LbMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 matches the mapBindings call below: root 0, include 1, ids 2 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include is a direct child of view 0 and its binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"lb_music_name"}
            , new int[] {1}
            , new int[] {R.layout.lb_music_name});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_title, 2);
        sViewsWithIds.put(R.id.lb_title_left_ly, 3);
        sViewsWithIds.put(R.id.lb_title_left_img, 4);
        sViewsWithIds.put(R.id.lb_title_left_tv, 5);
        sViewsWithIds.put(R.id.lb_title_center, 6);
        sViewsWithIds.put(R.id.lb_title_radiogroup, 7);
        sViewsWithIds.put(R.id.lb_u_disk_center, 8);
        sViewsWithIds.put(R.id.lb_tf_card_center, 9);
        sViewsWithIds.put(R.id.lb_title_eq, 10);
        sViewsWithIds.put(R.id.lb_title_right, 11);
        sViewsWithIds.put(R.id.lb_music_ly_bg, 12);
        sViewsWithIds.put(R.id.lb_music_bg, 13);
        sViewsWithIds.put(R.id.lb_music_mask, 14);
        sViewsWithIds.put(R.id.lb_music_album_btm, 15);
        sViewsWithIds.put(R.id.lb_music_album, 16);
        sViewsWithIds.put(R.id.lb_musictime_start, 17);
        sViewsWithIds.put(R.id.lb_music_seekbar, 18);
        sViewsWithIds.put(R.id.lb_musictime_end, 19);
        sViewsWithIds.put(R.id.lb_music_play_mode, 20);
        sViewsWithIds.put(R.id.lb_music_pre, 21);
        sViewsWithIds.put(R.id.lb_music_play, 22);
        sViewsWithIds.put(R.id.lb_music_next, 23);
        sViewsWithIds.put(R.id.lb_music_playlist, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LbMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LbMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding; slot 1 is cast to
        // LbMusicNameBinding, which is a binding and not a view.
        super(bindingComponent, root, 1
            , (com.tordavio.tordavio_v3.view.CoustomImageView) bindings[16]
            , (com.tordavio.tordavio_v3.view.CoustomImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.tordavio.tordavio_v3.databinding.LbMusicNameBinding) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            );
        // Makes this binding the container of the child, so the child's rebinds run within this
        // binding's pass; the super call has already set the field, so this must come after it.
        setContainedBinding(this.lbMusicNameandsinger);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-rebind flag; bit 0x1 belongs to child changes, and
                // the child is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        // Marks the child dirty too, so after a full invalidate both this binding and the child
        // report pending work.
        lbMusicNameandsinger.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending here: with mDirtyFlags at 0 but the child invalidated,
        // this still returns true.
        if (lbMusicNameandsinger.hasPendingBindings()) {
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
        // Passes the owner on so the child follows the same lifecycle as this binding.
        lbMusicNameandsinger.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // 0 is the included binding's local field id, as reserved by the count of 1 in the
            // constructor.
            case 0 :
                return onChangeLbMusicNameandsinger((com.tordavio.tordavio_v3.databinding.LbMusicNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLbMusicNameandsinger(com.tordavio.tordavio_v3.databinding.LbMusicNameBinding LbMusicNameandsinger, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true; any other fieldId returns
            // false and marks nothing dirty.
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
            // Flags are cleared before the child runs, so a change the child reports during its
            // pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, so one executeBindings covers both
        // layouts.
        executeBindingsOn(lbMusicNameandsinger);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lbMusicNameandsinger
        flag 1 (0x2L): null
    flag mapping end*/
}
