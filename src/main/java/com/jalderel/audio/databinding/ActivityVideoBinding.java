/*
 * Holds typed handles for the activity_video layout, a handful of views that include a VideoView
 * and a RecyclerView. It supplies inflate and bind helpers that all use R.layout.activity_video
 * and fall back to DataBindingUtil's default component when none is passed.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.jalderel.audio.R;

/**
 * Binding for activity_video: the player, the video's title and views, and the related list.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  /**
   * The player type comes from com.dueeeke.videoplayer, not the framework VideoView, so code using
   * this field works with that library's API.
   */
  @NonNull
  public final VideoView player;

  /**
   * As with any RecyclerView, rvTui needs a layout manager and an adapter set by the caller before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView rvTui;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatched;

  /**
   * Parameters are in alphabetical field-name order, and a subclass must pass each view in that
   * order.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBack, VideoView player, RecyclerView rvTui,
      TextView tvName, TextView tvWatched) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.player = player;
    this.rvTui = rvTui;
    this.tvName = tvName;
    this.tvWatched = tvWatched;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root whose layout_* attributes are ignored, since no parent is passed.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the activity_video layout id.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
