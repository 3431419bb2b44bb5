/*
 * Binds the activity_xiugaiwuliu tree to typed fields: the back label, the three inputs (logistics
 * company, tracking number, remark) and the submit button. bind resolves every id before the
 * private constructor runs and throws if any is absent.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Built only by bind, since the constructor is private, so an instance guarantees the button,
 * three EditTexts and the TextView were all found under one LinearLayout root.
 */
public final class ActivityXiugaiwuliuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final EditText etPass1Input;

  @NonNull
  public final EditText etPass2Input;

  @NonNull
  public final EditText etPass3Input;

  @NonNull
  public final TextView passwordBack;

  /**
   * Argument order must match the order bind passes them; the three EditText parameters share a
   * type, so swapping two still compiles but binds the wrong fields.
   */
  private ActivityXiugaiwuliuBinding(@NonNull LinearLayout rootView, @NonNull Button btnPassword,
      @NonNull EditText etPass1Input, @NonNull EditText etPass2Input,
      @NonNull EditText etPass3Input, @NonNull TextView passwordBack) {
    this.rootView = rootView;
    this.btnPassword = btnPassword;
    this.etPass1Input = etPass1Input;
    this.etPass2Input = etPass2Input;
    this.etPass3Input = etPass3Input;
    this.passwordBack = passwordBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityXiugaiwuliuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiugaiwuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; adding the root is the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xiugaiwuliu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiugaiwuliuBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id naming the view that is missing.
    int id;
    // Lookups run in the order written, btn_password first and password_back last, so the error
    // names whichever absent view comes earliest.
    missingId: {
      id = R.id.btn_password;
      Button btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.et_pass1_input;
      EditText etPass1Input = ViewBindings.findChildViewById(rootView, id);
      if (etPass1Input == null) {
        break missingId;
      }

      id = R.id.et_pass2_input;
      EditText etPass2Input = ViewBindings.findChildViewById(rootView, id);
      if (etPass2Input == null) {
        break missingId;
      }

      id = R.id.et_pass3_input;
      EditText etPass3Input = ViewBindings.findChildViewById(rootView, id);
      if (etPass3Input == null) {
        break missingId;
      }

      id = R.id.password_back;
      TextView passwordBack = ViewBindings.findChildViewById(rootView, id);
      if (passwordBack == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown here after all lookups passed.
      return new ActivityXiugaiwuliuBinding((LinearLayout) rootView, btnPassword, etPass1Input,
          etPass2Input, etPass3Input, passwordBack);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into a readable
    // package:id/name string for the exception text, e.g. ending in ":id/et_pass2_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
