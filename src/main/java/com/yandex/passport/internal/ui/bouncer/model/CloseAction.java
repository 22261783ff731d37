/*
 * Stateless BouncerState singleton reached through INSTANCE; equality is identity.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class CloseAction implements BouncerState {
    public static final CloseAction INSTANCE = new CloseAction();
}
