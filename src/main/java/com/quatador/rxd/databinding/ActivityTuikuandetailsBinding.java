/*
 * Binds the activity_tuikuandetails tree to typed fields: the back label, the refund's status,
 * goods, amount, type, reason, remark, time and return logistics, and the action list. bind
 * resolves every id before the private constructor runs and throws if any is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Exposes the refund detail screen's views as final fields of one immutable object. Both inflate
 * overloads inflate R.layout.activity_tuikuandetails and pass the root to bind. bind resolves
 * thirteen ids in ASCII order of field name and builds the object only if every one is found;
 * otherwise it throws naming the first absent id. getRoot returns the root that bind cast to
 * LinearLayout.
 */
public final class ActivityTuikuandetailsBinding implements ViewBinding {
  /**
   * Set only by the private constructor from the view bind was given; a root that is not a
   * LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Apart from rvAction, the only non-TextView child field; each field's declared type is enforced
   * when bind assigns the found view.
   */
  @NonNull
  public final ImageView ivGoods;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tuikuanBack;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsGuige;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvTuikuanMoney;

  @NonNull
  public final TextView tvTuikuanReason;

  @NonNull
  public final TextView tvTuikuanRemark;

  @NonNull
  public final TextView tvTuikuanStatus;

  @NonNull
  public final TextView tvTuikuanTime;

  @NonNull
  public final TextView tvTuikuanType;

  @NonNull
  public final TextView tvTuikuanWuliu;

  /**
   * Private, so instances come only from bind, which guarantees none of these arguments is null.
   */
  private ActivityTuikuandetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull RecyclerView rvAction, @NonNull TextView tuikuanBack, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodsGuige, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvTuikuanMoney, @NonNull TextView tvTuikuanReason,
      @NonNull TextView tvTuikuanRemark, @NonNull TextView tvTuikuanStatus,
      @NonNull TextView tvTuikuanTime, @NonNull TextView tvTuikuanType,
      @NonNull TextView tvTuikuanWuliu) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.rvAction = rvAction;
    this.tuikuanBack = tuikuanBack;
    this.tvGoodName = tvGoodName;
    this.tvGoodsGuige = tvGoodsGuige;
    this.tvGoodsNum = tvGoodsNum;
    this.tvTuikuanMoney = tvTuikuanMoney;
    this.tvTuikuanReason = tvTuikuanReason;
    this.tvTuikuanRemark = tvTuikuanRemark;
    this.tvTuikuanStatus = tvTuikuanStatus;
    this.tvTuikuanTime = tvTuikuanTime;
    this.tvTuikuanType = tvTuikuanType;
    this.tvTuikuanWuliu = tvTuikuanWuliu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuikuandetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuikuandetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; if attachToParent is true the root is added afterwards, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_tuikuandetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuikuandetailsBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id naming the view that is missing.
    int id;
    missingId: {
      // Lookups follow field-name order: iv_goods first, tv_tuikuan_wuliu last. When several views
      // are missing, the error names whichever comes first here.
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.tuikuan_back;
      TextView tuikuanBack = ViewBindings.findChildViewById(rootView, id);
      if (tuikuanBack == null) {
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

      id = R.id.tv_tuikuan_money;
      TextView tvTuikuanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanMoney == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_reason;
      TextView tvTuikuanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanReason == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_remark;
      TextView tvTuikuanRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanRemark == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_status;
      TextView tvTuikuanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanStatus == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_time;
      TextView tvTuikuanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanTime == null) {
        break missingId;
      }

      id = R.id.tv_tuikuan_type;
      TextView tvTuikuanType = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanType == null) {
        break missingId;
      }

      // The final lookup; once it succeeds, control leaves the block only through the return
      // below.
      id = R.id.tv_tuikuan_wuliu;
      TextView tvTuikuanWuliu = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanWuliu == null) {
        break missingId;
      }

      // Arguments are positional and eleven of them are TextViews, so their order must match the
      // constructor exactly or text lands in the wrong views silently.
      return new ActivityTuikuandetailsBinding((LinearLayout) rootView, ivGoods, rvAction,
          tuikuanBack, tvGoodName, tvGoodsGuige, tvGoodsNum, tvTuikuanMoney, tvTuikuanReason,
          tvTuikuanRemark, tvTuikuanStatus, tvTuikuanTime, tvTuikuanType, tvTuikuanWuliu);
    }
    // getResourceName gives the full package:type/entry form; for example, a layout without
    // tv_tuikuan_time yields a message ending in ":id/tv_tuikuan_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
