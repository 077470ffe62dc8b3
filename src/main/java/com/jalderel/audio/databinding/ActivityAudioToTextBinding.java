/*
 * Holds final references to the named views of the activity_audio_to_text layout, plus the nested
 * ViewToolbarBinding of its included toolbar, so callers reach views without searching the tree.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_audio_to_text, and the bind overloads wrap a view that was already inflated.
 * ActivityAudioToTextBindingImpl resolves the views and hands them to the protected constructor.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

/**
 * Abstract with a protected constructor, so instances come only through inflate or bind, which
 * yield a subclass that has already looked up the views.
 */
public abstract class ActivityAudioToTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conPlay;

  @NonNull
  public final ConstraintLayout conSe;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * This field holds a child binding rather than a View, so the toolbar's own views are reached
   * through its fields. The Impl registers it with setContainedBinding and forwards invalidation
   * and the lifecycle owner to it.
   */
  @NonNull
  public final ViewToolbarBinding include7;

  @NonNull
  public final ImageView ivCopyOne;

  @NonNull
  public final ImageView ivCopyTwo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTo;

  /**
   * Views arrive in alphabetical field order, and each is stored unchanged. Several share a type,
   * so the subclass must pass its casts in exactly this order, because a swap would compile but
   * point a field at the wrong view. _localFieldCount goes straight to ViewDataBinding; the Impl
   * passes 1, the observer slot used by include7.
   */
  protected ActivityAudioToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conPlay, ConstraintLayout conSe, ImageView imageView,
      ImageView imageView2, ViewToolbarBinding include7, ImageView ivCopyOne, ImageView ivCopyTwo,
      ImageView ivPlay, LinearLayout lvSeekBar, NestedScrollView nestedScrollView, SeekBar seekBar,
      TextView textView, TextView textView2, TextView tvCurrent, TextView tvDuration,
      TextView tvFrom, TextView tvName, TextView tvStart, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conPlay = conPlay;
    this.conSe = conSe;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.include7 = include7;
    this.ivCopyOne = ivCopyOne;
    this.ivCopyTwo = ivCopyTwo;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvTo = tvTo;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root; with
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a root end here. inflateInternal inflates
   * R.layout.activity_audio_to_text and returns the binding created for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioToTextBinding>inflateInternal(inflater, R.layout.activity_audio_to_text, root, attachToRoot, component);
  }

  /**
   * This root-less form delegates with the default component, so the result is detached.
   */
  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ActivityAudioToTextBinding>inflateInternal(inflater, R.layout.activity_audio_to_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_audio_to_text, instead of inflating a new one.
   */
  public static ActivityAudioToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding by R.layout.activity_audio_to_text; the cast assumes
    // the view was inflated from that layout.
    return (ActivityAudioToTextBinding)bind(component, view, R.layout.activity_audio_to_text);
  }
}
