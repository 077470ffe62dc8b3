/*
 * Builds the concrete binding for activity_audio_edit by giving each view id a fixed slot in an
 * array and passing those slots to the parent constructor. The layout has no variables, observed
 * fields or included layouts, so the binding cycle tracks a single dirty bit. The constructor sets
 * that bit through invalidateAll, which also requests a rebind. executeBindings later clears the
 * bit without touching any view, and hasPendingBindings reads the same bit under the instance
 * lock.
 */
package com.jalderel.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.R;

public class ActivityAudioEditBindingImpl extends ActivityAudioEditBinding {

    /**
     * Null here because the layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the numbers run from 1 to 30 and the array needs 31 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_record_title, 5);
        sViewsWithIds.put(R.id.info1, 6);
        sViewsWithIds.put(R.id.wavesfv1, 7);
        sViewsWithIds.put(R.id.hlv_scroll1, 8);
        sViewsWithIds.put(R.id.ll_wave_content1, 9);
        sViewsWithIds.put(R.id.rl_time_show, 10);
        sViewsWithIds.put(R.id.ll_time_counter, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.waveview1, 13);
        sViewsWithIds.put(R.id.rl_control_play, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.iv_pause, 16);
        sViewsWithIds.put(R.id.tv_total_time, 17);
        sViewsWithIds.put(R.id.info, 18);
        sViewsWithIds.put(R.id.wavesfv, 19);
        sViewsWithIds.put(R.id.hlv_scroll, 20);
        sViewsWithIds.put(R.id.ll_wave_content, 21);
        sViewsWithIds.put(R.id.rl_time_show1, 22);
        sViewsWithIds.put(R.id.ll_time_counter1, 23);
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.waveview, 25);
        sViewsWithIds.put(R.id.ll_bottom, 26);
        sViewsWithIds.put(R.id.ib_wav_del, 27);
        sViewsWithIds.put(R.id.audio_play, 28);
        sViewsWithIds.put(R.id.ffwd, 29);
        sViewsWithIds.put(R.id.tv_current_time, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAudioEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the highest slot, 30, plus one. A smaller size would leave no place in the array
        // for the later ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then reads the slots in the order the parent constructor
        // expects. For example, audioPlay takes bindings[28], the slot that sViewsWithIds gives
        // R.id.audio_play. hlvScroll1 takes bindings[8], the slot for R.id.hlv_scroll1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (com.v.audio.view.ObservableScrollView) bindings[20]
            , (com.v.audio.view.ObservableScrollView) bindings[8]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (com.v.audio.view.WaveSurfaceView) bindings[19]
            , (com.v.audio.view.WaveSurfaceView) bindings[7]
            , (com.v.audio.view.WaveformView_1) bindings[25]
            , (com.v.audio.view.WaveformView_2) bindings[13]
            );
        // The root view is always in slot 0 of the mapped array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root view, which the mapping step read when it walked the
        // tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps this write to mDirtyFlags consistent with the reads in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The lock is released before the method falls
            // through to return false.
            if (mDirtyFlags != 0) {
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
    }

    /**
     * There are no variable fields to assign. Every id is answered with true, and the value is not
     * kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
