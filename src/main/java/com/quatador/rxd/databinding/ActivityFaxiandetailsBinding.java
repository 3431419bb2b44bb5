/*
 * Binds the activity_faxiandetails layout (one discover post): the back text, the cover image,
 * the JzvdStd video player, the title and release time texts and the WebView for the post's
 * HTML. bind throws on the first missing id.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import cn.jzvd.JzvdStd;

/**
 * Six required children are held besides the root. The private constructor is reached only from
 * bind, after every lookup has succeeded.
 */
public final class ActivityFaxiandetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named after the splash_video id it is looked up by. It is a JzvdStd, so playback
   * goes through that library's API on this field.
   */
  @NonNull
  public final JzvdStd splashVideo;

  @NonNull
  public final TextView wenzhangBack;

  /**
   * The WebView is only found here; configuring it and loading HTML into it are left to the screen
   * that uses the binding.
   */
  @NonNull
  public final WebView wenzhangContext;

  @NonNull
  public final ImageView wenzhangImg;

  @NonNull
  public final TextView wenzhangTime;

  @NonNull
  public final TextView wenzhangTitle;

  private ActivityFaxiandetailsBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd splashVideo,
      @NonNull TextView wenzhangBack, @NonNull WebView wenzhangContext,
      @NonNull ImageView wenzhangImg, @NonNull TextView wenzhangTime,
      @NonNull TextView wenzhangTitle) {
    this.rootView = rootView;
    this.splashVideo = splashVideo;
    this.wenzhangBack = wenzhangBack;
    this.wenzhangContext = wenzhangContext;
    this.wenzhangImg = wenzhangImg;
    this.wenzhangTime = wenzhangTime;
    this.wenzhangTitle = wenzhangTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaxiandetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaxiandetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so LayoutInflater returns the layout root instead of the
    // parent. The parent still supplies layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_faxiandetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFaxiandetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: splash_video, wenzhang_back, wenzhang_context, wenzhang_img,
    // wenzhang_time, wenzhang_title. id keeps the one being tried, so the first missing one is the
    // one reported.
    missingId: {
      id = R.id.splash_video;
      JzvdStd splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      id = R.id.wenzhang_back;
      TextView wenzhangBack = ViewBindings.findChildViewById(rootView, id);
      if (wenzhangBack == null) {
        break missingId;
      }

      id = R.id.wenzhang_context;
      WebView wenzhangContext = ViewBindings.findChildViewById(rootView, id);
      if (wenzhangContext == null) {
        break missingId;
      }

      id = R.id.wenzhang_img;
      ImageView wenzhangImg = ViewBindings.findChildViewById(rootView, id);
      if (wenzhangImg == null) {
        break missingId;
      }

      id = R.id.wenzhang_time;
      TextView wenzhangTime = ViewBindings.findChildViewById(rootView, id);
      if (wenzhangTime == null) {
        break missingId;
      }

      id = R.id.wenzhang_title;
      TextView wenzhangTitle = ViewBindings.findChildViewById(rootView, id);
      if (wenzhangTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails here
      // instead of in the caller.
      return new ActivityFaxiandetailsBinding((LinearLayout) rootView, splashVideo, wenzhangBack,
          wenzhangContext, wenzhangImg, wenzhangTime, wenzhangTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers catching that type also catch a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
