/*
 * Concrete binding for activity_video_edit. A static id table tells mapBindings which slot of a
 * 26-slot array each view with an id takes, and the constructor casts those slots into the
 * parent's fields. The layout has no includes and no watched fields. Because of that,
 * invalidateAll only sets one dirty bit and requests a rebind, and executeBindings just clears it.
 * The two views kept privately are the root at slot 0 and a LinearLayout at slot 1 that has no
 * entry in the id table.
 */
package com.jalderel.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalderel.audio.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other layout is included.
        sIncludes = null;
        // Ids map to slots 2 to 25, while slots 0 and 1 are held by the two private views below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.layout_surface_view, 4);
        sViewsWithIds.put(R.id.view_cut, 5);
        sViewsWithIds.put(R.id.glsurfaceview, 6);
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.ll_trim_container, 8);
        sViewsWithIds.put(R.id.video_shoot_tip, 9);
        sViewsWithIds.put(R.id.video_thumb_listview, 10);
        sViewsWithIds.put(R.id.positionIcon, 11);
        sViewsWithIds.put(R.id.id_seekBarLayout, 12);
        sViewsWithIds.put(R.id.hsv_effect, 13);
        sViewsWithIds.put(R.id.ll_effect_container, 14);
        sViewsWithIds.put(R.id.ll_speed_container, 15);
        sViewsWithIds.put(R.id.seek_bar, 16);
        sViewsWithIds.put(R.id.ll_tab, 17);
        sViewsWithIds.put(R.id.ll_trim_tab, 18);
        sViewsWithIds.put(R.id.view_trim_indicator, 19);
        sViewsWithIds.put(R.id.ll_effect_tab, 20);
        sViewsWithIds.put(R.id.view_effect_indicator, 21);
        sViewsWithIds.put(R.id.ll_cut_tab, 22);
        sViewsWithIds.put(R.id.view_cut_indicator, 23);
        sViewsWithIds.put(R.id.ll_speed_tab, 24);
        sViewsWithIds.put(R.id.view_speed_indicator, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot, 25, plus one. An id placed past slot 25 would need a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is watched, which leaves onFieldChange
        // with no cases. Each cast must match the view's real class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.marvhong.videoeffect.GlVideoView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (com.xw.repo.BubbleSeekBar) bindings[16]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jalderel.audio.ui.mime.video.view.CutView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags on the root and slot 1 are cleared once mapping is done. setRootTag then ties the
        // root to this binding, so DataBindingUtil.getBinding on the root returns this object.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, since this binding has no other flags to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only this binding's own bit is checked, as there is no included binding to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no view property is set from an expression in this
            // binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
