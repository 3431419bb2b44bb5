/*
 * Binds the activity_tuangou layout (group-buy goods details): title texts, the image pager and
 * its index, price, sales, minimum order, name and introduction texts, the region text, the two
 * group panels with their texts, the description WebView and the buy button. bind resolves every
 * id or throws naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;

/**
 * Resolves the group-buy detail layout into eighteen typed, final view fields plus the root.
 * inflate inflates R.layout.activity_tuangou, optionally adds it to a parent, and delegates to
 * bind. bind finds each id under the root and constructs the binding only if all were found;
 * otherwise it throws. The class keeps no other state: getRoot returns the root view, and the
 * public fields never change after construction.
 */
public final class ActivityTuangouBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so a root of another type is
   * rejected with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTuangou;

  @NonNull
  public final TextView pageIndex;

  /**
   * The only WebView in the binding; it is required like every other view, so a layout without
   * putong_context cannot be bound at all.
   */
  @NonNull
  public final WebView putongContext;

  @NonNull
  public final TextView tuanDizhi;

  @NonNull
  public final TextView tuanShangyu;

  @NonNull
  public final TextView tuanUsername;

  /**
   * tuanXianshiLin and tuanYincnagLin are both plain LinearLayouts. findViewById also finds views
   * that are invisible or gone, so both ids are required whatever visibility the layout gives
   * either panel.
   */
  @NonNull
  public final LinearLayout tuanXianshiLin;

  @NonNull
  public final LinearLayout tuanYincnagLin;

  @NonNull
  public final TextView tuanYituan;

  @NonNull
  public final TextView tuangouBack;

  @NonNull
  public final TextView tuangouFenxiang;

  @NonNull
  public final TextView tuangouGoodname;

  @NonNull
  public final TextView tuangouIntroduction;

  @NonNull
  public final TextView tuangouMarketprice;

  @NonNull
  public final TextView tuangouMinbuy;

  @NonNull
  public final TextView tuangouPrice;

  @NonNull
  public final TextView tuangouSalenum;

  /**
   * The binding stores viewPager and pageIndex separately and sets up no link between them; any
   * syncing of the index text with the current page lives outside this class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityTuangouBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTuangou,
      @NonNull TextView pageIndex, @NonNull WebView putongContext, @NonNull TextView tuanDizhi,
      @NonNull TextView tuanShangyu, @NonNull TextView tuanUsername,
      @NonNull LinearLayout tuanXianshiLin, @NonNull LinearLayout tuanYincnagLin,
      @NonNull TextView tuanYituan, @NonNull TextView tuangouBack,
      @NonNull TextView tuangouFenxiang, @NonNull TextView tuangouGoodname,
      @NonNull TextView tuangouIntroduction, @NonNull TextView tuangouMarketprice,
      @NonNull TextView tuangouMinbuy, @NonNull TextView tuangouPrice,
      @NonNull TextView tuangouSalenum, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnTuangou = btnTuangou;
    this.pageIndex = pageIndex;
    this.putongContext = putongContext;
    this.tuanDizhi = tuanDizhi;
    this.tuanShangyu = tuanShangyu;
    this.tuanUsername = tuanUsername;
    this.tuanXianshiLin = tuanXianshiLin;
    this.tuanYincnagLin = tuanYincnagLin;
    this.tuanYituan = tuanYituan;
    this.tuangouBack = tuangouBack;
    this.tuangouFenxiang = tuangouFenxiang;
    this.tuangouGoodname = tuangouGoodname;
    this.tuangouIntroduction = tuangouIntroduction;
    this.tuangouMarketprice = tuangouMarketprice;
    this.tuangouMinbuy = tuangouMinbuy;
    this.tuangouPrice = tuangouPrice;
    this.tuangouSalenum = tuangouSalenum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuangouBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the returned root has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuangouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. When attachToParent is true, addView runs on
    // parent afterwards, so a null parent then throws NullPointerException before bind is reached.
    View root = inflater.inflate(R.layout.activity_tuangou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuangouBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run in ASCII order of field name, for example tuanYituan before
    // tuangouBack because "Y" sorts before "g". When several views are missing, the error names
    // the first one in that order.
    missingId: {
      id = R.id.btn_tuangou;
      TextView btnTuangou = ViewBindings.findChildViewById(rootView, id);
      if (btnTuangou == null) {
        break missingId;
      }

      id = R.id.page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as this variable, so an element with this id that
      // is not a WebView fails with ClassCastException here rather than taking the null branch.
      id = R.id.putong_context;
      WebView putongContext = ViewBindings.findChildViewById(rootView, id);
      if (putongContext == null) {
        break missingId;
      }

      id = R.id.tuan_dizhi;
      TextView tuanDizhi = ViewBindings.findChildViewById(rootView, id);
      if (tuanDizhi == null) {
        break missingId;
      }

      id = R.id.tuan_shangyu;
      TextView tuanShangyu = ViewBindings.findChildViewById(rootView, id);
      if (tuanShangyu == null) {
        break missingId;
      }

      id = R.id.tuan_username;
      TextView tuanUsername = ViewBindings.findChildViewById(rootView, id);
      if (tuanUsername == null) {
        break missingId;
      }

      id = R.id.tuan_xianshi_lin;
      LinearLayout tuanXianshiLin = ViewBindings.findChildViewById(rootView, id);
      if (tuanXianshiLin == null) {
        break missingId;
      }

      id = R.id.tuan_yincnag_lin;
      LinearLayout tuanYincnagLin = ViewBindings.findChildViewById(rootView, id);
      if (tuanYincnagLin == null) {
        break missingId;
      }

      id = R.id.tuan_yituan;
      TextView tuanYituan = ViewBindings.findChildViewById(rootView, id);
      if (tuanYituan == null) {
        break missingId;
      }

      id = R.id.tuangou_back;
      TextView tuangouBack = ViewBindings.findChildViewById(rootView, id);
      if (tuangouBack == null) {
        break missingId;
      }

      id = R.id.tuangou_fenxiang;
      TextView tuangouFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (tuangouFenxiang == null) {
        break missingId;
      }

      id = R.id.tuangou_goodname;
      TextView tuangouGoodname = ViewBindings.findChildViewById(rootView, id);
      if (tuangouGoodname == null) {
        break missingId;
      }

      id = R.id.tuangou_introduction;
      TextView tuangouIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tuangouIntroduction == null) {
        break missingId;
      }

      id = R.id.tuangou_marketprice;
      TextView tuangouMarketprice = ViewBindings.findChildViewById(rootView, id);
      if (tuangouMarketprice == null) {
        break missingId;
      }

      id = R.id.tuangou_minbuy;
      TextView tuangouMinbuy = ViewBindings.findChildViewById(rootView, id);
      if (tuangouMinbuy == null) {
        break missingId;
      }

      id = R.id.tuangou_price;
      TextView tuangouPrice = ViewBindings.findChildViewById(rootView, id);
      if (tuangouPrice == null) {
        break missingId;
      }

      id = R.id.tuangou_salenum;
      TextView tuangouSalenum = ViewBindings.findChildViewById(rootView, id);
      if (tuangouSalenum == null) {
        break missingId;
      }

      // The last lookup; only when the pager is also found does control reach the constructor.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor parameters are positional and mostly TextViews, so the argument order here
      // has to match the field order exactly or views land in the wrong fields without any error.
      return new ActivityTuangouBinding((LinearLayout) rootView, btnTuangou, pageIndex,
          putongContext, tuanDizhi, tuanShangyu, tuanUsername, tuanXianshiLin, tuanYincnagLin,
          tuanYituan, tuangouBack, tuangouFenxiang, tuangouGoodname, tuangouIntroduction,
          tuangouMarketprice, tuangouMinbuy, tuangouPrice, tuangouSalenum, viewPager);
    }
    // id still holds the value from the failed lookup, and getResourceName expands it to its full
    // package:type/entry name for the message. It throws Resources.NotFoundException instead if
    // the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
