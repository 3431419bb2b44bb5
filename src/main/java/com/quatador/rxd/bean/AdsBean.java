/*
 * One slot of the getAssignmentList reply: value "1" when that sign-in day is done.
 */
package com.quatador.rxd.bean;

public class AdsBean {

    private String value;

    public String getValue() {
        return value;
    }
}
