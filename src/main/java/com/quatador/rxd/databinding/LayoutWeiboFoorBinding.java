/*
 * Binds the layout_weibo_foor tree: the load-more footer shown while a list loads its next page, a single TextView with no ids inside.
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
 * Has no child fields: the whole layout is its root TextView, which getRoot returns.
 */
public final class LayoutWeiboFoorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutWeiboFoorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeiboFoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeiboFoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_weibo_foor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeiboFoorBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this throws NullPointerException
    // with the text "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the root to be a TextView; any other view makes it throw ClassCastException,
    // including a view passed in from an including layout.
    return new LayoutWeiboFoorBinding((TextView) rootView);
  }
}
