/*
 * Declares the two views of the fra_main_audio layout, a RecyclerView and a warning TextView, plus
 * the static inflate and bind entry points for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call the ViewDataBinding
 * helpers with R.layout.fra_main_audio.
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

/**
 * Binding for fra_main_audio: the audio records list and its empty hint.
 */
public abstract class FraMainAudioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * The subclass supplies both views from its mapped slots, and _localFieldCount goes straight to
   * the parent.
   */
  protected FraMainAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static FraMainAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return ViewDataBinding.<FraMainAudioBinding>inflateInternal(inflater, R.layout.fra_main_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainAudioBinding>inflateInternal(inflater, R.layout.fra_main_audio, null, false, component);
  }

  public static FraMainAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fra_main_audio layout.
    return (FraMainAudioBinding)bind(component, view, R.layout.fra_main_audio);
  }
}
