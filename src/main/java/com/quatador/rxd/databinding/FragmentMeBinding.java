/*
 * Binds the fragment_me tree: the profile figures (avatar, name, points, dedicate, data
 * points), the sign-in and settings entries and every order and service entry of the me page. bind
 * throws NullPointerException naming the first id that is absent.
 */
package com.quatador.rxd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatador.rxd.R;

/**
 * Holds 26 child views of the page plus its ScrollView root; an instance exists only when bind
 * found all 26.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, so the layout's outermost element must be a ScrollView,
   * matching the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView meAlldingdan;

  /**
   * Fields named with Lin are LinearLayouts; the layout element with that id must be a
   * LinearLayout or subclass, because the generic lookup in bind casts on assignment and throws
   * ClassCastException for anything else.
   */
  @NonNull
  public final LinearLayout meDaifahuoLin;

  @NonNull
  public final LinearLayout meDaifukuanLin;

  @NonNull
  public final LinearLayout meDaishouhuoLin;

  @NonNull
  public final TextView meDedicateTv;

  @NonNull
  public final TextView meGdsTv;

  @NonNull
  public final LinearLayout meGonggaoLin;

  @NonNull
  public final TextView mePointTv;

  @NonNull
  public final TextView meQiandao;

  @NonNull
  public final LinearLayout meQuyudingdanLin;

  @NonNull
  public final LinearLayout meShouhuodizhiLin;

  @NonNull
  public final LinearLayout meShoukuanxinxiLin;

  @NonNull
  public final LinearLayout meTuanDaifahuoLin;

  @NonNull
  public final LinearLayout meTuanDaiquerenLin;

  @NonNull
  public final LinearLayout meTuanDaishenheLin;

  @NonNull
  public final LinearLayout meTuanDaishouhuoLin;

  @NonNull
  public final LinearLayout meTuanYiwanchengLin;

  @NonNull
  public final TextView meTuanDingdanall;

  @NonNull
  public final TextView meTuichudenglu;

  @NonNull
  public final LinearLayout meTuihuoLin;

  @NonNull
  public final TextView meUsername;

  @NonNull
  public final LinearLayout meWodefuliLin;

  @NonNull
  public final LinearLayout meWodequanyiLin;

  @NonNull
  public final LinearLayout meWoderenzhengLin;

  @NonNull
  public final LinearLayout meYiwanchengLin;

  /**
   * varar is the only ImageView field; the view with that id must be an ImageView or subclass for
   * the lookup's cast to succeed.
   */
  @NonNull
  public final ImageView varar;

  /**
   * The parameters are positional, and 17 of them are LinearLayouts and 8 TextViews, so a
   * reordered argument in the call from bind still compiles but wires a field to the wrong view;
   * keep parameter order and call order in step.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull TextView meAlldingdan,
      @NonNull LinearLayout meDaifahuoLin, @NonNull LinearLayout meDaifukuanLin,
      @NonNull LinearLayout meDaishouhuoLin, @NonNull TextView meDedicateTv,
      @NonNull TextView meGdsTv, @NonNull LinearLayout meGonggaoLin, @NonNull TextView mePointTv,
      @NonNull TextView meQiandao, @NonNull LinearLayout meQuyudingdanLin,
      @NonNull LinearLayout meShouhuodizhiLin, @NonNull LinearLayout meShoukuanxinxiLin,
      @NonNull LinearLayout meTuanDaifahuoLin, @NonNull LinearLayout meTuanDaiquerenLin,
      @NonNull LinearLayout meTuanDaishenheLin, @NonNull LinearLayout meTuanDaishouhuoLin,
      @NonNull LinearLayout meTuanYiwanchengLin, @NonNull TextView meTuanDingdanall,
      @NonNull TextView meTuichudenglu,
      @NonNull LinearLayout meTuihuoLin, @NonNull TextView meUsername,
      @NonNull LinearLayout meWodefuliLin, @NonNull LinearLayout meWodequanyiLin,
      @NonNull LinearLayout meWoderenzhengLin, @NonNull LinearLayout meYiwanchengLin,
      @NonNull ImageView varar) {
    this.rootView = rootView;
    this.meAlldingdan = meAlldingdan;
    this.meDaifahuoLin = meDaifahuoLin;
    this.meDaifukuanLin = meDaifukuanLin;
    this.meDaishouhuoLin = meDaishouhuoLin;
    this.meDedicateTv = meDedicateTv;
    this.meGdsTv = meGdsTv;
    this.meGonggaoLin = meGonggaoLin;
    this.mePointTv = mePointTv;
    this.meQiandao = meQiandao;
    this.meQuyudingdanLin = meQuyudingdanLin;
    this.meShouhuodizhiLin = meShouhuodizhiLin;
    this.meShoukuanxinxiLin = meShoukuanxinxiLin;
    this.meTuanDaifahuoLin = meTuanDaifahuoLin;
    this.meTuanDaiquerenLin = meTuanDaiquerenLin;
    this.meTuanDaishenheLin = meTuanDaishenheLin;
    this.meTuanDaishouhuoLin = meTuanDaishouhuoLin;
    this.meTuanYiwanchengLin = meTuanYiwanchengLin;
    this.meTuanDingdanall = meTuanDingdanall;
    this.meTuichudenglu = meTuichudenglu;
    this.meTuihuoLin = meTuihuoLin;
    this.meUsername = meUsername;
    this.meWodefuliLin = meWodefuliLin;
    this.meWodequanyiLin = meWodequanyiLin;
    this.meWoderenzhengLin = meWoderenzhengLin;
    this.meYiwanchengLin = meYiwanchengLin;
    this.varar = varar;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ScrollView, so callers get the scroll
   * container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a non-null parent only provides layout params, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw 26 times.
    missingId: {
      // me_alldingdan is checked first, so if it and any later id are both absent, the exception
      // names me_alldingdan.
      id = R.id.me_alldingdan;
      TextView meAlldingdan = ViewBindings.findChildViewById(rootView, id);
      if (meAlldingdan == null) {
        break missingId;
      }

      id = R.id.me_daifahuo_lin;
      LinearLayout meDaifahuoLin = ViewBindings.findChildViewById(rootView, id);
      if (meDaifahuoLin == null) {
        break missingId;
      }

      id = R.id.me_daifukuan_lin;
      LinearLayout meDaifukuanLin = ViewBindings.findChildViewById(rootView, id);
      if (meDaifukuanLin == null) {
        break missingId;
      }

      id = R.id.me_daishouhuo_lin;
      LinearLayout meDaishouhuoLin = ViewBindings.findChildViewById(rootView, id);
      if (meDaishouhuoLin == null) {
        break missingId;
      }

      id = R.id.me_dedicate_tv;
      TextView meDedicateTv = ViewBindings.findChildViewById(rootView, id);
      if (meDedicateTv == null) {
        break missingId;
      }

      id = R.id.me_gds_tv;
      TextView meGdsTv = ViewBindings.findChildViewById(rootView, id);
      if (meGdsTv == null) {
        break missingId;
      }

      id = R.id.me_gonggao_lin;
      LinearLayout meGonggaoLin = ViewBindings.findChildViewById(rootView, id);
      if (meGonggaoLin == null) {
        break missingId;
      }

      id = R.id.me_point_tv;
      TextView mePointTv = ViewBindings.findChildViewById(rootView, id);
      if (mePointTv == null) {
        break missingId;
      }

      // findChildViewById returns null when no view with this id sits under rootView; that null is
      // the only signal a lookup failed, and it triggers the break.
      id = R.id.me_qiandao;
      TextView meQiandao = ViewBindings.findChildViewById(rootView, id);
      if (meQiandao == null) {
        break missingId;
      }

      id = R.id.me_quyudingdan_lin;
      LinearLayout meQuyudingdanLin = ViewBindings.findChildViewById(rootView, id);
      if (meQuyudingdanLin == null) {
        break missingId;
      }

      id = R.id.me_shouhuodizhi_lin;
      LinearLayout meShouhuodizhiLin = ViewBindings.findChildViewById(rootView, id);
      if (meShouhuodizhiLin == null) {
        break missingId;
      }

      id = R.id.me_shoukuanxinxi_lin;
      LinearLayout meShoukuanxinxiLin = ViewBindings.findChildViewById(rootView, id);
      if (meShoukuanxinxiLin == null) {
        break missingId;
      }

      id = R.id.me_tuan_daifahuo_lin;
      LinearLayout meTuanDaifahuoLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuanDaifahuoLin == null) {
        break missingId;
      }

      id = R.id.me_tuan_daiqueren_lin;
      LinearLayout meTuanDaiquerenLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuanDaiquerenLin == null) {
        break missingId;
      }

      id = R.id.me_tuan_daishenhe_lin;
      LinearLayout meTuanDaishenheLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuanDaishenheLin == null) {
        break missingId;
      }

      id = R.id.me_tuan_daishouhuo_lin;
      LinearLayout meTuanDaishouhuoLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuanDaishouhuoLin == null) {
        break missingId;
      }

      id = R.id.me_tuan_yiwancheng_lin;
      LinearLayout meTuanYiwanchengLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuanYiwanchengLin == null) {
        break missingId;
      }

      // me_tuan_dingdanall is looked up after the five me_tuan rows, following the field order
      // above, so that order decides which absent id gets reported.
      id = R.id.me_tuan_dingdanall;
      TextView meTuanDingdanall = ViewBindings.findChildViewById(rootView, id);
      if (meTuanDingdanall == null) {
        break missingId;
      }

      id = R.id.me_tuichudenglu;
      TextView meTuichudenglu = ViewBindings.findChildViewById(rootView, id);
      if (meTuichudenglu == null) {
        break missingId;
      }

      id = R.id.me_tuihuo_lin;
      LinearLayout meTuihuoLin = ViewBindings.findChildViewById(rootView, id);
      if (meTuihuoLin == null) {
        break missingId;
      }

      id = R.id.me_username;
      TextView meUsername = ViewBindings.findChildViewById(rootView, id);
      if (meUsername == null) {
        break missingId;
      }

      id = R.id.me_wodefuli_lin;
      LinearLayout meWodefuliLin = ViewBindings.findChildViewById(rootView, id);
      if (meWodefuliLin == null) {
        break missingId;
      }

      id = R.id.me_wodequanyi_lin;
      LinearLayout meWodequanyiLin = ViewBindings.findChildViewById(rootView, id);
      if (meWodequanyiLin == null) {
        break missingId;
      }

      id = R.id.me_woderenzheng_lin;
      LinearLayout meWoderenzhengLin = ViewBindings.findChildViewById(rootView, id);
      if (meWoderenzhengLin == null) {
        break missingId;
      }

      id = R.id.me_yiwancheng_lin;
      LinearLayout meYiwanchengLin = ViewBindings.findChildViewById(rootView, id);
      if (meYiwanchengLin == null) {
        break missingId;
      }

      // varar is the last lookup; reaching the constructor below means all 26 lookups returned
      // views.
      id = R.id.varar;
      ImageView varar = ViewBindings.findChildViewById(rootView, id);
      if (varar == null) {
        break missingId;
      }

      // The ScrollView cast is not checked until here, so a layout with a different root passes
      // every lookup and then fails with ClassCastException.
      return new FragmentMeBinding((ScrollView) rootView, meAlldingdan, meDaifahuoLin,
          meDaifukuanLin, meDaishouhuoLin, meDedicateTv, meGdsTv, meGonggaoLin, mePointTv,
          meQiandao, meQuyudingdanLin, meShouhuodizhiLin, meShoukuanxinxiLin, meTuanDaifahuoLin,
          meTuanDaiquerenLin, meTuanDaishenheLin, meTuanDaishouhuoLin, meTuanYiwanchengLin,
          meTuanDingdanall, meTuichudenglu, meTuihuoLin, meUsername, meWodefuliLin, meWodequanyiLin,
          meWoderenzhengLin, meYiwanchengLin, varar);
    }
    // Reached only by a break; id holds the failed lookup's value, rendered as package:id/name,
    // e.g. ending ":id/me_point_tv" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
