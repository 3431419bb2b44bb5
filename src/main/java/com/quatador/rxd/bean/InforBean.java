/*
 * The infoData reply: the signed-in member's nickname and point figures.
 */
package com.quatador.rxd.bean;

/**
 * All four values are Strings, including the point figures, so a missing one reads null and the
 * numbers need parsing before they are compared or added.
 */
public class InforBean {

    private String nickname;
    private String consumption_integral;
    private String dedicate;
    private String data_integral;

    public String getNickname() {
        return nickname;
    }

    public String getConsumption_integral() {
        return consumption_integral;
    }

    public String getDedicate() {
        return dedicate;
    }

    public String getData_integral() {
        return data_integral;
    }
}
