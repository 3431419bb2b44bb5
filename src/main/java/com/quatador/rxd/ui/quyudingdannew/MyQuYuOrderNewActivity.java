/*
 * The region's orders with a switch: MyQuYuOrderActivity on the fragment_layout_quyutong layout,
 * whose btn_tuangoudingdan toggles the list between the regular orders and the group-buy orders
 * and reloads from page 1.
 */
package com.quatador.rxd.ui.quyudingdannew;

import android.view.View;

import com.quatador.rxd.databinding.FragmentLayoutQuyutongBinding;
import com.quatador.rxd.ui.quyudingdan.MyQuYuOrderActivity;

//区域订单（含团购订单）
public class MyQuYuOrderNewActivity extends MyQuYuOrderActivity {

    @Override
    protected void setBuJu() {
        final FragmentLayoutQuyutongBinding binding = FragmentLayoutQuyutongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mzhiRefullLayout = binding.mzhiRefullLayout;
        myorderRecycle = binding.myorderRecycle;
        layEmpty = binding.layEmpty;
        binding.btnTuangoudingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button names the list it switches to.
                if ("tuan".equals(order_type)) {
                    order_type = "";
                    binding.btnTuangoudingdan.setText("团购订单");
                } else {
                    order_type = "tuan";
                    binding.btnTuangoudingdan.setText("区域订单");
                }
                index = 1;
                loadData(index);
            }
        });
    }
}
