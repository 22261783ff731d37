/*
 * Two BouncerState singletons, FIRST and SECOND, with no fields, distinguishable only by identity.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class BouncerAction implements BouncerState {

    public static final BouncerAction FIRST = new BouncerAction();

    public static final BouncerAction SECOND = new BouncerAction();
}
