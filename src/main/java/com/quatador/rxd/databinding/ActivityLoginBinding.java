/*
 * Binds the activity_login tree to typed fields: the phone, password and captcha inputs, the
 * captcha image, the log in button, the agreement tick and its text, and the forgot-password and
 * register links. bind resolves every id before the private constructor runs and throws
 * NullPointerException naming the first id that is absent.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Holds the root and ten views found beneath it; only bind calls the private constructor, so every
 * field is non-null once an instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView rather than Button, so only TextView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView btnLoginUp;

  /**
   * Typed CheckBox, so its checked state can be read through this field directly; the binding
   * itself reads no state.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * The three EditText fields give access to the typed input; the binding reads and validates none
   * of it.
   */
  @NonNull
  public final EditText etPassInput;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final EditText etTextcodeInput;

  @NonNull
  public final TextView loginRegister;

  @NonNull
  public final TextView loginWangji;

  @NonNull
  public final LinearLayout loginXuanzhong;

  @NonNull
  public final ImageView textcodeImgview;

  @NonNull
  public final TextView tvContent;

  /**
   * Several parameters share a type, so the argument order in bind must match this list; a swap
   * would compile and put views in the wrong fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLoginUp,
      @NonNull CheckBox checkbox, @NonNull EditText etPassInput, @NonNull EditText etPhoneInput,
      @NonNull EditText etTextcodeInput, @NonNull TextView loginRegister,
      @NonNull TextView loginWangji, @NonNull LinearLayout loginXuanzhong,
      @NonNull ImageView textcodeImgview, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnLoginUp = btnLoginUp;
    this.checkbox = checkbox;
    this.etPassInput = etPassInput;
    this.etPhoneInput = etPhoneInput;
    this.etTextcodeInput = etTextcodeInput;
    this.loginRegister = loginRegister;
    this.loginWangji = loginWangji;
    this.loginXuanzhong = loginXuanzhong;
    this.textcodeImgview = textcodeImgview;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; the false keeps LayoutInflater from attaching, which
    // is done below when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order; if checkbox and tv_content are both absent, only checkbox is
      // named in the exception.
      id = R.id.btn_login_up;
      TextView btnLoginUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginUp == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // Assigned to CheckBox, so a view with this id of another class throws ClassCastException
      // rather than breaking out.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_pass_input;
      EditText etPassInput = ViewBindings.findChildViewById(rootView, id);
      if (etPassInput == null) {
        break missingId;
      }

      id = R.id.et_phone_input;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.et_textcode_input;
      EditText etTextcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextcodeInput == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.login_wangji;
      TextView loginWangji = ViewBindings.findChildViewById(rootView, id);
      if (loginWangji == null) {
        break missingId;
      }

      id = R.id.login_xuanzhong;
      // A container with this id must be a LinearLayout or a subclass of it.
      LinearLayout loginXuanzhong = ViewBindings.findChildViewById(rootView, id);
      if (loginXuanzhong == null) {
        break missingId;
      }

      id = R.id.textcode_imgview;
      ImageView textcodeImgview = ViewBindings.findChildViewById(rootView, id);
      if (textcodeImgview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // ten lookups passed.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLoginUp, checkbox, etPassInput,
          etPhoneInput, etTextcodeInput, loginRegister, loginWangji, loginXuanzhong,
          textcodeImgview, tvContent);
    }
    // Example: with et_pass_input absent and the two ids before it found, id holds
    // R.id.et_pass_input and the message ends in id/et_pass_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate as well when bind is reached from there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
