/*
 * Exposes three shared c_2 instances, created once when the class loads, with the arguments 14, 15
 * and 16.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import Jf.c_2;

public abstract class MiddlewareFactories {

    public static final c_2 factoryOne          = new c_2(14);
    public static final c_2 factoryTwo = new c_2(15);
    public static final c_2 factoryThree = new c_2(16);
}
