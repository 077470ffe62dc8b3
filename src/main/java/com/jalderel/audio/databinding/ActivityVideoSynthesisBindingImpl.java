/*
 * Binds activity_video_synthesis: an included view_toolbar layout plus thirteen identified views,
 * among them a VideoView player, a WaveSurfaceView, an ObservableScrollView and a WaveformView_1,
 * along with layouts and labels. mapBindings fills a 15-slot array with the root at 0, the toolbar
 * binding at 1 and the views at 2 to 14. The private constructor passes them to the parent in its
 * parameter order, not in slot order. The toolbar, held as include2, is watched as local field 0:
 * its changes raise flag 0x1, invalidateAll sets 0x2 and invalidates it, and executeBindings
 * clears the flags and runs its bindings.
 */
package com.jalderel.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.BR;
import com.jalderel.audio.R;

public class ActivityVideoSynthesisBindingImpl extends ActivityVideoSynthesisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 15 slots: root at 0, include at 1, views at 2 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The super call reads these slots out of order. For example, slot 9 (hlv_scroll02) is passed
    // first as the ObservableScrollView and slot 14 (waveview02) is passed last, so a new id needs
    // both a slot here and a matching cast there.
    sViewsWithIds.put(R.id.player, 2);
    sViewsWithIds.put(R.id.tv_01, 3);
    sViewsWithIds.put(R.id.iv_switch, 4);
    sViewsWithIds.put(R.id.textView15, 5);
    sViewsWithIds.put(R.id.iv_add, 6);
    sViewsWithIds.put(R.id.info02, 7);
    sViewsWithIds.put(R.id.wavesfv02, 8);
    sViewsWithIds.put(R.id.hlv_scroll02, 9);
    sViewsWithIds.put(R.id.ll_wave_content02, 10);
    sViewsWithIds.put(R.id.rl_time_show02, 11);
    sViewsWithIds.put(R.id.ll_time_counter02, 12);
    sViewsWithIds.put(R.id.line02, 13);
    sViewsWithIds.put(R.id.waveview02, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityVideoSynthesisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityVideoSynthesisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.v.audio.view.ObservableScrollView) bindings[9]
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[13]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (com.dueeeke.videoplayer.player.VideoView) bindings[2]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (com.v.audio.view.WaveSurfaceView) bindings[8]
      , (com.v.audio.view.WaveformView_1) bindings[14]
      );
    // Must come before invalidateAll below: once include2 knows its container, the requestRebind
    // inside include2.invalidateAll goes through this binding.
    setContainedBinding(this.include2);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    include2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A dirty toolbar keeps this returning true even after this binding's own flags are cleared.
    if (include2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude2((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude2(com.viterbi.common.databinding.ViewToolbarBinding Include2, int fieldId) {
    // Only a change to all of the toolbar's properties sets flag 0x1 and is reported as handled;
    // any other field id returns false and leaves the flags alone.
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
        mDirtyFlags = 0;
    }
    executeBindingsOn(include2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include2
      flag 1 (0x2L): null
    flag mapping end*/
}
