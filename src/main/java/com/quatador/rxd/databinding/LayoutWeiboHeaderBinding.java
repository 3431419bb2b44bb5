/*
 * Binds the layout_weibo_header tree: the pull-to-refresh header shown while a list refreshes, a single TextView with no ids inside.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatador.rxd.R;

/**
 * The single TextView root is the whole binding; there are no child lookups and so no missing-id
 * error.
 */
public final class LayoutWeiboHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutWeiboHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeiboHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeiboHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a non-null parent only gives it layout params until addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_weibo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeiboHeaderBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with NullPointerException("rootView") rather than failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than a TextView throws ClassCastException; FragmentVideoBinding reaches this
    // with its swipe_refresh_header view.
    return new LayoutWeiboHeaderBinding((TextView) rootView);
  }
}
