/*
 * The envelope of every backend reply: {"code": "0" on success, "message", "data"}.
 */
package com.quatador.rxd.network;

public class MyEvents<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
