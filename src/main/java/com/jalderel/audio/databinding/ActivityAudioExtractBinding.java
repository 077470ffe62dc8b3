/*
 * Exposes the views of the activity_audio_extract layout, namely a nested toolbar binding, a
 * VideoView and a TextView. It also provides the static inflate and bind entry points that create
 * the binding. The overloads without a component use the library default. The nested toolbar is
 * held as its own binding object rather than as a plain view, so its views are reached through
 * include2.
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

import com.dueeeke.videoplayer.player.VideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tv01;

  /**
   * The parameters are positional. The subclass must pass the toolbar binding, the player and the
   * text view in exactly this order.
   */
  protected ActivityAudioExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include2, VideoView player, TextView tv01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include2 = include2;
    this.player = player;
    this.tv01 = tv01;
  }

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_audio_extract and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAudioExtractBinding>inflateInternal(inflater, R.layout.activity_audio_extract, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<ActivityAudioExtractBinding>inflateInternal(inflater, R.layout.activity_audio_extract, null, false, component);
  }

  public static ActivityAudioExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id on a view that is already inflated.
    return (ActivityAudioExtractBinding)bind(component, view, R.layout.activity_audio_extract);
  }
}
