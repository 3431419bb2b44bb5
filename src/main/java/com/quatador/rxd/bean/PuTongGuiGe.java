/*
 * The goodsskuinfo reply: one SKU as the spec dialogs redraw it.
 */
package com.quatador.rxd.bean;

/**
 * Has the same SKU fields as PuTongOrderBean.DataBean, without sku_images, introduction and
 * goods_content. goods_spec_format is the JSON string that parses into GuiGeBean groups. min_buy
 * is an int, so a missing value reads 0.
 */
public class PuTongGuiGe {

    private String sku_id;
    private String sku_name;
    private String sku_image;
    private String price;
    private String sale_num;
    private int min_buy;
    private String goods_spec_format;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_image() {
        return sku_image;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public int getMin_buy() {
        return min_buy;
    }

    public String getGoods_spec_format() {
        return goods_spec_format;
    }
}
