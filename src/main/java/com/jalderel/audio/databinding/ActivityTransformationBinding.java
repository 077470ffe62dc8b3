/*
 * Exposes typed handles for activity_transformation: the nested toolbar binding, a
 * ConstraintLayout container, four ImageViews and two TextViews. Its inflate and bind helpers
 * resolve to R.layout.activity_transformation and default to DataBindingUtil's component when none
 * is given.
 */
package com.jalderel.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.jalderel.audio.R;

/**
 * Binding for activity_transformation: the chosen file row and the four format tiles.
 */
public abstract class ActivityTransformationBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout because the Impl casts slot 2 to it; changing that view's type in
   * the layout requires changing this type as well.
   */
  @NonNull
  public final ConstraintLayout conSe;

  @NonNull
  public final ViewToolbarBinding include;

  /**
   * iv01 to iv04 are taken from slots 4 to 7, in that order.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  /**
   * Argument order is by field name, so conSe comes before include even though include holds slot
   * 1 and conSe slot 2.
   */
  protected ActivityTransformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conSe, ViewToolbarBinding include, ImageView iv01,
      ImageView iv02, ImageView iv03, ImageView iv04, TextView tvName, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSe = conSe;
    this.include = include;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.tvName = tvName;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end in inflateInternal with the same layout id; only the parent,
    // the attach flag and the component vary.
    return ViewDataBinding.<ActivityTransformationBinding>inflateInternal(inflater, R.layout.activity_transformation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and its layout_* attributes are ignored.
    return ViewDataBinding.<ActivityTransformationBinding>inflateInternal(inflater, R.layout.activity_transformation, null, false, component);
  }

  public static ActivityTransformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be an activity_transformation root.
    return (ActivityTransformationBinding)bind(component, view, R.layout.activity_transformation);
  }
}
