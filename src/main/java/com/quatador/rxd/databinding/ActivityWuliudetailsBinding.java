/*
 * Binds the activity_wuliudetails tree to typed fields: the back label, the logistics company and
 * tracking number, the empty notice and the trace list. bind resolves every id before the private
 * constructor runs and throws if any is absent.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * holding one means all five views were found under the same root.
 */
public final class ActivityWuliudetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWuliuCompany;

  @NonNull
  public final TextView tvWuliuNo;

  @NonNull
  public final TextView wuliuBack;

  @NonNull
  public final TextView wuliuEmpty;

  @NonNull
  public final RecyclerView wuliuRecycle;

  /**
   * Stores views that bind has already tested for null, without checking them again.
   */
  private ActivityWuliudetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWuliuCompany, @NonNull TextView tvWuliuNo, @NonNull TextView wuliuBack,
      @NonNull TextView wuliuEmpty, @NonNull RecyclerView wuliuRecycle) {
    this.rootView = rootView;
    this.tvWuliuCompany = tvWuliuCompany;
    this.tvWuliuNo = tvWuliuNo;
    this.wuliuBack = wuliuBack;
    this.wuliuEmpty = wuliuEmpty;
    this.wuliuRecycle = wuliuRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and carries no layout params
   * from any parent.
   */
  @NonNull
  public static ActivityWuliudetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWuliudetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root; attaching is then done by hand with addView. If attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wuliudetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWuliudetailsBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id naming the view that is missing.
    int id;
    // A successful run returns from inside this block; only a break reaches the lookup and throw
    // after it.
    missingId: {
      id = R.id.tv_wuliu_company;
      TextView tvWuliuCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuCompany == null) {
        break missingId;
      }

      id = R.id.tv_wuliu_no;
      TextView tvWuliuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuNo == null) {
        break missingId;
      }

      id = R.id.wuliu_back;
      TextView wuliuBack = ViewBindings.findChildViewById(rootView, id);
      if (wuliuBack == null) {
        break missingId;
      }

      id = R.id.wuliu_empty;
      TextView wuliuEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wuliuEmpty == null) {
        break missingId;
      }

      id = R.id.wuliu_recycle;
      RecyclerView wuliuRecycle = ViewBindings.findChildViewById(rootView, id);
      if (wuliuRecycle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityWuliudetailsBinding((LinearLayout) rootView, tvWuliuCompany, tvWuliuNo,
          wuliuBack, wuliuEmpty, wuliuRecycle);
    }
    // getResourceName yields the full resource name, so if the wuliu_empty lookup returned null
    // the message ends in ":id/wuliu_empty"; earlier ids are checked first, so only the first
    // absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
