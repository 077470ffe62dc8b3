/*
 * Holds typed references to the two views of the fra_main_video layout, a RecyclerView and a
 * TextView named tvWarn. Its fields match FraMainTextBinding one for one, but it is bound to
 * R.layout.fra_main_video. Inflate builds the layout and bind wraps an existing one, both through
 * ViewDataBinding, which fills the fields via the protected constructor.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalderel.audio.R;

public abstract class FraMainVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * recycler is passed before tvWarn, and both stay fixed after construction.
   */
  protected FraMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller attaches the result.
   */
  @NonNull
  public static FraMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainVideoBinding>inflateInternal(inflater, R.layout.fra_main_video, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainVideoBinding>inflateInternal(inflater, R.layout.fra_main_video, null, false, component);
  }

  /**
   * Valid only for the root view of an fra_main_video hierarchy. A view inflated from
   * fra_main_text has a different layout id, even though its fields look the same.
   */
  public static FraMainVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainVideoBinding)bind(component, view, R.layout.fra_main_video);
  }
}
