/*
 * The getHomeInfo reply (home page summary); HomeFragment reads none of its fields.
 */
package com.quatador.rxd.bean;

public class HomeBean {
}
