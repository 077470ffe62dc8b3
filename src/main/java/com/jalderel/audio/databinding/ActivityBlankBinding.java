/*
 * Gives typed, final access to the views of the activity_blank layout, including the two
 * PickerView widgets and the included toolbar's ViewToolbarBinding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_blank, and the bind overloads wrap an
 * existing view. ActivityBlankBindingImpl resolves the views and passes them to the protected
 * constructor.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;
import com.jalderel.audio.widget.view.PickerView;

public abstract class ActivityBlankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  /**
   * This field holds a child binding rather than a View; the toolbar's views are reached through
   * its own fields.
   */
  @NonNull
  public final ViewToolbarBinding include6;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final PickerView secondPv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView tvStart;

  /**
   * Arguments follow alphabetical field order, and the Impl passes its slot casts in exactly this
   * order with a _localFieldCount of 1. Both PickerView arguments share a type, so a swap here
   * would still compile.
   */
  protected ActivityBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, ViewToolbarBinding include6, LinearLayout llTime, PickerView minutePv,
      TextView minuteTv, PickerView secondPv, TextView secondTv, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.include6 = include6;
    this.llTime = llTime;
    this.minutePv = minutePv;
    this.minuteTv = minuteTv;
    this.secondPv = secondPv;
    this.secondTv = secondTv;
    this.tvStart = tvStart;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree joins root.
   */
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload that takes a root ends here; inflateInternal inflates R.layout.activity_blank
    // and returns its binding.
    return ViewDataBinding.<ActivityBlankBinding>inflateInternal(inflater, R.layout.activity_blank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached.
   */
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attach, so the caller must place getRoot() in a parent.
    return ViewDataBinding.<ActivityBlankBinding>inflateInternal(inflater, R.layout.activity_blank, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_blank.
   */
  public static ActivityBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_blank.
    return (ActivityBlankBinding)bind(component, view, R.layout.activity_blank);
  }
}
