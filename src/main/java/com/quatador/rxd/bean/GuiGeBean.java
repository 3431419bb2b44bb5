/*
 * One spec group of the goods_spec_format JSON string (regular and group-buy SKUs): its name and
 * its values, each naming the SKU it leads to and whether the shown SKU has it.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class GuiGeBean {

    private String spec_name;
    private List<ValueBean> value;

    public String getSpec_name() {
        return spec_name;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String sku_id;
        private String spec_value_name;
        private boolean selected;

        public String getSku_id() {
            return sku_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
