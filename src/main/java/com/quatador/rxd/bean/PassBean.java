/*
 * The data of a reply whose callers only look at the code and message (address changes, sign-in,
 * comments, refunds): nothing of it is read.
 */
package com.quatador.rxd.bean;

public class PassBean {
}
