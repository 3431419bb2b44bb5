/*
 * Binds the activity_gonggao layout (one notice): the back text, the title and release time
 * texts and the WebView that shows the notice's HTML. bind throws on the first missing id.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Four required children are held, all final and set once by the private constructor that bind
 * calls.
 */
public final class ActivityGonggaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gonggaoBack;

  /**
   * This class only finds the WebView; loading the notice's HTML into it is up to the screen using
   * the binding.
   */
  @NonNull
  public final WebView gonggaoContext;

  @NonNull
  public final TextView gonggaoTime;

  @NonNull
  public final TextView gonggaoTitle;

  private ActivityGonggaoBinding(@NonNull LinearLayout rootView, @NonNull TextView gonggaoBack,
      @NonNull WebView gonggaoContext, @NonNull TextView gonggaoTime,
      @NonNull TextView gonggaoTitle) {
    this.rootView = rootView;
    this.gonggaoBack = gonggaoBack;
    this.gonggaoContext = gonggaoContext;
    this.gonggaoTime = gonggaoTime;
    this.gonggaoTitle = gonggaoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's root, which bind
    // needs. The parent only lends layout params here.
    View root = inflater.inflate(R.layout.activity_gonggao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already in parent when bind throws on a missing id.
    return bind(root);
  }

  @NonNull
  public static ActivityGonggaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go gonggao_back, gonggao_context, gonggao_time, gonggao_title. If both the time and
    // the title are missing, the message names gonggao_time.
    missingId: {
      id = R.id.gonggao_back;
      TextView gonggaoBack = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoBack == null) {
        break missingId;
      }

      id = R.id.gonggao_context;
      WebView gonggaoContext = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoContext == null) {
        break missingId;
      }

      id = R.id.gonggao_time;
      TextView gonggaoTime = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoTime == null) {
        break missingId;
      }

      id = R.id.gonggao_title;
      TextView gonggaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityGonggaoBinding((LinearLayout) rootView, gonggaoBack, gonggaoContext,
          gonggaoTime, gonggaoTitle);
    }
    // Reached only by a break, and the message names the resource rather than the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
