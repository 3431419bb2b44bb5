/*
 * Lists coupons by writing each coupon's at_least and money values into texv_goog.
 */
package com.quatador.rxd.ui.putong;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.PuTongOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PuYouHuiAdapter extends BaseQuickAdapter<PuTongOrderBean.Couponinfo, BaseViewHolder> {
    private List<PuTongOrderBean.Couponinfo> storeBean;

    public PuYouHuiAdapter(int layoutResId, List<PuTongOrderBean.Couponinfo> data) {
        super(layoutResId, data);
        this.storeBean = data;

    }

    public void shuaxinValues(List<PuTongOrderBean.Couponinfo> couponList) {
        this.storeBean = couponList;
        setNewData(couponList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PuTongOrderBean.Couponinfo item) {
        // Text is set only when both fields are non-null and not both empty. For example, at_least
        // "100" and money "10" make the cell read 满100减10. In any other case the view is left
        // empty, whatever a recycled row showed before.
        helper.setText(R.id.texv_goog, "");
        if (item.getAt_least() != null && item.getMoney() != null) {
            if (!(item.getAt_least().equals("") && item.getMoney().equals(""))) {
                helper.setText(R.id.texv_goog, "满" + item.getAt_least() + "减" + item.getMoney());
            }
        }

    }
}
