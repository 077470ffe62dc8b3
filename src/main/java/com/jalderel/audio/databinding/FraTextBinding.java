/*
 * Holds non-null references to the eight widgets of the fra_text layout and offers the static ways
 * to obtain them: inflate the layout fresh, or bind a view that already contains it. Each inflate
 * or bind overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, which calls ViewDataBinding with the fixed R.layout.fra_text. The fields
 * are assigned once, in the protected constructor, which FraTextBindingImpl calls after finding
 * the views.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalderel.audio.R;

public abstract class FraTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final SeekBar pitchBar;

  @NonNull
  public final SeekBar speechRateBar;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvSpeechRate;

  @NonNull
  public final TextView tvSynthesis;

  /**
   * Views arrive in field order. pitchBar and speechRateBar share a type, as do the four
   * TextViews, so a swapped argument compiles but binds the wrong widget.
   */
  protected FraTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, LinearLayout linearLayout3, SeekBar pitchBar, SeekBar speechRateBar,
      TextView tvAudition, TextView tvPitch, TextView tvSpeechRate, TextView tvSynthesis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.linearLayout3 = linearLayout3;
    this.pitchBar = pitchBar;
    this.speechRateBar = speechRateBar;
    this.tvAudition = tvAudition;
    this.tvPitch = tvPitch;
    this.tvSpeechRate = tvSpeechRate;
    this.tvSynthesis = tvSynthesis;
  }

  @NonNull
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FraTextBinding>inflateInternal(inflater, R.layout.fra_text, root, attachToRoot, component);
  }

  @NonNull
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the tree comes back detached, without layout
    // parameters from a parent.
    return ViewDataBinding.<FraTextBinding>inflateInternal(inflater, R.layout.fra_text, null, false, component);
  }

  @NonNull
  public static FraTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.fra_text.
    return (FraTextBinding)bind(component, view, R.layout.fra_text);
  }
}
