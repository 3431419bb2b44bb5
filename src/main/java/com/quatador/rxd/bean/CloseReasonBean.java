/*
 * One reason from orderdetail's close_reason list: the key sent to the server and the value shown.
 */
package com.quatador.rxd.bean;

import java.io.Serializable;

public class CloseReasonBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
