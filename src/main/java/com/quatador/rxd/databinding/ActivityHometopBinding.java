/*
 * Binds the activity_hometop tree: the back control and the long image of the home banner
 * details. bind throws NullPointerException naming the first id that is absent.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import com.quatador.rxd.view.LongImageView;

/**
 * Holds the root and two views found beneath it; only bind calls the private constructor, so both
 * fields are set only when both lookups succeed.
 */
public final class ActivityHometopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LongImageView is a class of this app; the view under R.id.imageView must be that class or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LongImageView imageView;

  @NonNull
  public final TextView setBack;

  private ActivityHometopBinding(@NonNull LinearLayout rootView, @NonNull LongImageView imageView,
      @NonNull TextView setBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.setBack = setBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams from it; attaching waits for
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_hometop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imageView is looked up first, so if both ids are absent the exception names imageView.
      id = R.id.imageView;
      LongImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.set_back;
      TextView setBack = ViewBindings.findChildViewById(rootView, id);
      if (setBack == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new ActivityHometopBinding((LinearLayout) rootView, imageView, setBack);
    }
    // Example: with only set_back absent, id holds R.id.set_back and the message ends in
    // id/set_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
