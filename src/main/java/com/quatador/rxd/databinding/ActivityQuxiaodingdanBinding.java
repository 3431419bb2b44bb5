/*
 * Binds the activity_quxiaodingdan layout into one immutable object that holds its thirteen
 * required children, among them an EditText and a RoundedImageView from an external library.
 * Control runs from either inflate overload, which creates the tree, to bind, which looks up each
 * child by id in field order and then calls the private constructor. The first missing id aborts
 * bind with a NullPointerException that names it.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityQuxiaodingdanBinding implements ViewBinding {
  /**
   * Its RelativeLayout type matches the cast in bind, so a different root class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final EditText fabuZhengwenEdit;

  @NonNull
  public final ImageView gonggaoBack;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final LinearLayout tuikuanLin;

  @NonNull
  public final TextView tuikuanjineTv;

  @NonNull
  public final LinearLayout tuikuantuihuoLin;

  @NonNull
  public final LinearLayout tuikuanyuanyinLin;

  @NonNull
  public final TextView tuikuanyuanyinTv;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsGuige;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so instances exist only after bind has checked every argument for null.
   */
  private ActivityQuxiaodingdanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPassword,
      @NonNull EditText fabuZhengwenEdit, @NonNull ImageView gonggaoBack,
      @NonNull RoundedImageView ivGoods, @NonNull LinearLayout tuikuanLin,
      @NonNull TextView tuikuanjineTv, @NonNull LinearLayout tuikuantuihuoLin,
      @NonNull LinearLayout tuikuanyuanyinLin, @NonNull TextView tuikuanyuanyinTv,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodsGuige, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.btnPassword = btnPassword;
    this.fabuZhengwenEdit = fabuZhengwenEdit;
    this.gonggaoBack = gonggaoBack;
    this.ivGoods = ivGoods;
    this.tuikuanLin = tuikuanLin;
    this.tuikuanjineTv = tuikuanjineTv;
    this.tuikuantuihuoLin = tuikuantuihuoLin;
    this.tuikuanyuanyinLin = tuikuanyuanyinLin;
    this.tuikuanyuanyinTv = tuikuanyuanyinTv;
    this.tvGoodName = tvGoodName;
    this.tvGoodsGuige = tvGoodsGuige;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityQuxiaodingdanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuxiaodingdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root, not the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_quxiaodingdan, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuxiaodingdanBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each null check below breaks out of this labeled block, which skips the constructor and
    // reaches the exception code.
    missingId: {
      // Order matters for reporting. If btn_password exists but fabu_zhengwen_edit is missing, id
      // holds R.id.fabu_zhengwen_edit at the break and the message names that resource.
      id = R.id.btn_password;
      Button btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.fabu_zhengwen_edit;
      EditText fabuZhengwenEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabuZhengwenEdit == null) {
        break missingId;
      }

      id = R.id.gonggao_back;
      ImageView gonggaoBack = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoBack == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id throws a ClassCastException here instead of being treated as missing.
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tuikuan_lin;
      LinearLayout tuikuanLin = ViewBindings.findChildViewById(rootView, id);
      if (tuikuanLin == null) {
        break missingId;
      }

      id = R.id.tuikuanjine_tv;
      TextView tuikuanjineTv = ViewBindings.findChildViewById(rootView, id);
      if (tuikuanjineTv == null) {
        break missingId;
      }

      id = R.id.tuikuantuihuo_lin;
      LinearLayout tuikuantuihuoLin = ViewBindings.findChildViewById(rootView, id);
      if (tuikuantuihuoLin == null) {
        break missingId;
      }

      id = R.id.tuikuanyuanyin_lin;
      LinearLayout tuikuanyuanyinLin = ViewBindings.findChildViewById(rootView, id);
      if (tuikuanyuanyinLin == null) {
        break missingId;
      }

      id = R.id.tuikuanyuanyin_tv;
      TextView tuikuanyuanyinTv = ViewBindings.findChildViewById(rootView, id);
      if (tuikuanyuanyinTv == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_guige;
      TextView tvGoodsGuige = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGuige == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityQuxiaodingdanBinding((RelativeLayout) rootView, btnPassword,
          fabuZhengwenEdit, gonggaoBack, ivGoods, tuikuanLin, tuikuanjineTv, tuikuantuihuoLin,
          tuikuanyuanyinLin, tuikuanyuanyinTv, tvGoodName, tvGoodsGuige, tvGoodsNum, tvGoodsPrice);
    }
    // Resolves the numeric id to its full resource name for the message. This runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
