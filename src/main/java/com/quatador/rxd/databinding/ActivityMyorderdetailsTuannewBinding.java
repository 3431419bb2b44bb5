/*
 * Binds the activity_myorderdetails_tuannew layout (one group order's details): the back text,
 * the goods image and name, pay money and order number texts, and the confirm text. bind resolves
 * every id or throws naming the first missing one.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Holds the root and six views found beneath it; only bind calls the private constructor, so every
 * field is non-null once an instance exists.
 */
public final class ActivityMyorderdetailsTuannewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView here; bind requires the view under R.id.iv_goods to be an ImageView or
   * subclass.
   */
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView myorderBack;

  @NonNull
  public final TextView texvGoogQueren;

  @NonNull
  public final TextView tvGoodName;

  /**
   * tv_store_bianhao and tv_store_money are ids also used by ActivityMyorderdetailsBinding; each
   * bind searches only the tree it is handed, so the two layouts' views stay apart.
   */
  @NonNull
  public final TextView tvStoreBianhao;

  @NonNull
  public final TextView tvStoreMoney;

  /**
   * Five of the six view parameters are TextViews, so the call in bind must keep this order or
   * views land in the wrong fields without a compile error.
   */
  private ActivityMyorderdetailsTuannewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoods, @NonNull TextView myorderBack, @NonNull TextView texvGoogQueren,
      @NonNull TextView tvGoodName, @NonNull TextView tvStoreBianhao,
      @NonNull TextView tvStoreMoney) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.myorderBack = myorderBack;
    this.texvGoogQueren = texvGoogQueren;
    this.tvGoodName = tvGoodName;
    this.tvStoreBianhao = tvStoreBianhao;
    this.tvStoreMoney = tvStoreMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyorderdetailsTuannewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyorderdetailsTuannewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is done by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myorderdetails_tuannew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyorderdetailsTuannewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_goods is checked first, so handing this bind the root of another layout without that id
      // fails here, naming iv_goods.
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.myorder_back;
      TextView myorderBack = ViewBindings.findChildViewById(rootView, id);
      if (myorderBack == null) {
        break missingId;
      }

      id = R.id.texv_goog_queren;
      TextView texvGoogQueren = ViewBindings.findChildViewById(rootView, id);
      if (texvGoogQueren == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_store_bianhao;
      TextView tvStoreBianhao = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBianhao == null) {
        break missingId;
      }

      id = R.id.tv_store_money;
      TextView tvStoreMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all six
      // lookups passed.
      return new ActivityMyorderdetailsTuannewBinding((LinearLayout) rootView, ivGoods, myorderBack,
          texvGoogQueren, tvGoodName, tvStoreBianhao, tvStoreMoney);
    }
    // Example: with texv_goog_queren absent and the two ids before it found, the message ends in
    // id/texv_goog_queren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
