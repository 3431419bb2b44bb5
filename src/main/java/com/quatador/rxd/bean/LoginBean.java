/*
 * The userSignIn reply: the session token and the member's id.
 */
package com.quatador.rxd.bean;

public class LoginBean {

    private String token;
    private String member_id;

    public String getToken() {
        return token;
    }

    public String getMember_id() {
        return member_id;
    }
}
