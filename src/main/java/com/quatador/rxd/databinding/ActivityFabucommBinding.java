/*
 * Binds the activity_fabucomm layout (post a comment for a group order): the back text, the
 * comment field and the post text. bind resolves every id or throws naming the first missing one.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Three required children are held. A binding only exists once bind has found all of them, because
 * the constructor is private.
 */
public final class ActivityFabucommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fabuBack;

  /**
   * This field is an EditText, so the comment the user types is read from it.
   */
  @NonNull
  public final EditText fabuContent;

  @NonNull
  public final TextView fabuSubmit;

  private ActivityFabucommBinding(@NonNull LinearLayout rootView, @NonNull TextView fabuBack,
      @NonNull EditText fabuContent, @NonNull TextView fabuSubmit) {
    this.rootView = rootView;
    this.fabuBack = fabuBack;
    this.fabuContent = fabuContent;
    this.fabuSubmit = fabuSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFabucommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFabucommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false so LayoutInflater returns the layout's own root for bind
    // rather than the parent. Attaching, when asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fabucomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFabucommBinding bind(@NonNull View rootView) {
    int id;
    // The order is fabu_back, then fabu_content, then fabu_submit. A missing content field reports
    // fabu_content even if fabu_submit is also absent, because the first break ends the search.
    missingId: {
      id = R.id.fabu_back;
      TextView fabuBack = ViewBindings.findChildViewById(rootView, id);
      if (fabuBack == null) {
        break missingId;
      }

      id = R.id.fabu_content;
      EditText fabuContent = ViewBindings.findChildViewById(rootView, id);
      if (fabuContent == null) {
        break missingId;
      }

      id = R.id.fabu_submit;
      TextView fabuSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fabuSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFabucommBinding((LinearLayout) rootView, fabuBack, fabuContent,
          fabuSubmit);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
