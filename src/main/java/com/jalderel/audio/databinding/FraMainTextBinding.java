/*
 * Holds typed references to the two views of the fra_main_text layout: a RecyclerView and a
 * TextView named tvWarn. Instances come from the static inflate methods, which build the layout,
 * or from bind, which wraps a view already inflated from it. ViewDataBinding does that work and
 * fills both fields through the protected constructor.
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

public abstract class FraMainTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * Both fields are set once here and never change; a subclass must pass recycler before tvWarn.
   */
  protected FraMainTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FraMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainTextBinding>inflateInternal(inflater, R.layout.fra_main_text, root, attachToRoot, component);
  }

  /**
   * Passes null and false below, so the returned hierarchy has no parent until the caller attaches
   * it.
   */
  @NonNull
  public static FraMainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTextBinding>inflateInternal(inflater, R.layout.fra_main_text, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fra_main_text.
   */
  public static FraMainTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainTextBinding)bind(component, view, R.layout.fra_main_text);
  }
}
