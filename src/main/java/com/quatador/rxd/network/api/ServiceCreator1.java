/*
 * The creator the payment and refund calls use; same backend and setting as ServiceCreator.
 */
package com.quatador.rxd.network.api;

public class ServiceCreator1 extends ServiceCreator {

    private static ServiceCreator1 instance;

    public static synchronized ServiceCreator1 getInstance() {
        if (instance == null) {
            instance = new ServiceCreator1();
        }
        return instance;
    }
}
