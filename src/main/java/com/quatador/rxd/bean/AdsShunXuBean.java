/*
 * The getAdvertiser reply: the key of the advertiser whose turn it is.
 */
package com.quatador.rxd.bean;

public class AdsShunXuBean {

    private String advertiser_key;

    public String getAdvertiser_key() {
        return advertiser_key;
    }
}
