/*
 * Connects the views of an inflated layout to the fields of ActivityCoverBinding. A static table
 * gives each view id a slot in a 30-entry array, mapBindings fills that array from the view tree,
 * and the private constructor passes the slots to the parent constructor. No variables are held.
 * The only state is a dirty-flag word, which records a pending full refresh or a whole-object
 * change in the included toolbar. Each binding pass clears that word and forwards the work to the
 * toolbar binding.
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

public class ActivityCoverBindingImpl extends ActivityCoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 30 slots: root at 0, include at 1, views at 2 to 29.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // The toolbar include hangs off the root (index 0) and takes slot 1, so mapBindings puts a
    // nested binding there instead of a raw view.
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
    // Slot numbers here must match the indices the private constructor reads. For example,
    // tv_title goes to slot 4 and is cast back to TextView from bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.con_title, 2);
    sViewsWithIds.put(R.id.textView7, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.con_singer, 5);
    sViewsWithIds.put(R.id.textView8, 6);
    sViewsWithIds.put(R.id.tv_singer, 7);
    sViewsWithIds.put(R.id.con_album, 8);
    sViewsWithIds.put(R.id.textView9, 9);
    sViewsWithIds.put(R.id.tv_album, 10);
    sViewsWithIds.put(R.id.con_class, 11);
    sViewsWithIds.put(R.id.textView10, 12);
    sViewsWithIds.put(R.id.tv_class, 13);
    sViewsWithIds.put(R.id.con_time, 14);
    sViewsWithIds.put(R.id.textView11, 15);
    sViewsWithIds.put(R.id.tv_time, 16);
    sViewsWithIds.put(R.id.con_format, 17);
    sViewsWithIds.put(R.id.textView12, 18);
    sViewsWithIds.put(R.id.tv_format, 19);
    sViewsWithIds.put(R.id.con_bit, 20);
    sViewsWithIds.put(R.id.textView13, 21);
    sViewsWithIds.put(R.id.tv_bit, 22);
    sViewsWithIds.put(R.id.con_rate, 23);
    sViewsWithIds.put(R.id.textView14, 24);
    sViewsWithIds.put(R.id.tv_rate, 25);
    sViewsWithIds.put(R.id.constraintLayout2, 26);
    sViewsWithIds.put(R.id.imageView5, 27);
    sViewsWithIds.put(R.id.iv_head, 28);
    sViewsWithIds.put(R.id.tv_start, 29);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, the toolbar binding, which onFieldChange sees
    // as localFieldId 0. Slots are passed in the parent constructor's parameter order rather than
    // slot order, so each cast must match the type expected at that position.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (android.widget.ImageView) bindings[27]
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[4]
      );
    // Makes this binding the parent of include3, so the toolbar's rebinds run as part of this
    // binding's pass.
    setContainedBinding(this.include3);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker that mapBindings read. setRootTag then ties the
    // root to this binding so a later bind() call can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 and asks for a rebind, so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The value is overwritten rather than ORed, so a pending 0x1 toolbar change is folded into
    // the full refresh, which also resets the toolbar below.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    include3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here even when this binding's own flags are
    // zero; this check runs outside the lock.
    if (include3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored: every id, known or not, returns true and changes no state.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar binding the same lifecycle owner as this one.
    include3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is include3, the only observed field; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude3((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude3(com.viterbi.common.databinding.ViewToolbarBinding Include3, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1. A change to a single property returns
    // false and sets nothing.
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
        // The flags are cleared under the lock before the toolbar pass, so a change raised during
        // that pass sets a fresh flag for another pass.
        mDirtyFlags = 0;
    }
    // No views of its own take values, so the whole pass is rebinding the toolbar.
    executeBindingsOn(include3);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include3
      flag 1 (0x2L): null
    flag mapping end*/
}
