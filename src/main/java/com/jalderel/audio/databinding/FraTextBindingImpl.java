/*
 * Concrete binding for fra_text. One mapBindings pass over the view tree fills a nine-slot array,
 * the root plus the eight identified views, and the private constructor hands those slots to
 * FraTextBinding by index. With no variables or expressions, the binding work reduces to one dirty
 * flag under the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.jalderel.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.R;

public class FraTextBindingImpl extends FraTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.tv_audition, 2);
    sViewsWithIds.put(R.id.tv_synthesis, 3);
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.tv_speechRate, 5);
    sViewsWithIds.put(R.id.speechRateBar, 6);
    sViewsWithIds.put(R.id.tv_pitch, 7);
    sViewsWithIds.put(R.id.pitchBar, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FraTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 must equal the root plus the number of ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FraTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices come from sViewsWithIds, e.g. pitchBar is bindings[8] because R.id.pitchBar maps to
    // 8. The argument order follows the superclass constructor.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.SeekBar) bindings[8]
      , (android.widget.SeekBar) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
