/*
 * Holds typed, non-null references to the six bound views of the activity_video_preview layout.
 * They are a FrameLayout, the included toolbar binding, two ImageViews, a StatusBarView and the
 * platform VideoView. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view.
 * DataBindingUtil.getDefaultComponent() fills in a missing component.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.viterbi.common.widget.view.StatusBarView;
import com.jalderel.audio.R;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * The included toolbar's own binding, so its child views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final StatusBarView statusBarView3;

  /**
   * This is the platform android.widget.VideoView, unlike the player field in the synthesis
   * binding.
   */
  @NonNull
  public final VideoView videoView;

  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ViewToolbarBinding include, ImageView ivPlay, ImageView ivThumb,
      StatusBarView statusBarView3, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.include = include;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.statusBarView3 = statusBarView3;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent. When it is false, parent only
    // supplies the root's layout params.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without layout params from any container.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding class, so the view must come from
    // activity_video_preview for the cast to succeed.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
