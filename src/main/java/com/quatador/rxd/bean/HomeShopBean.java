/*
 * The getHomePage reply (a page of the home goods grid); HomeFragment reads none of its fields.
 */
package com.quatador.rxd.bean;

public class HomeShopBean {
}
