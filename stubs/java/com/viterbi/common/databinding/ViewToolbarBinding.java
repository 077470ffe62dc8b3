/* Stand-in for the com.viterbi.common framework library's generated binding of view_toolbar
 * (the toolbar the app's screens include): back icon, title and the bar itself. */
package com.viterbi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarLeft;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarLeft, RelativeLayout rlToolbar, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarLeft = ivToolbarLeft;
    this.rlToolbar = rlToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
