/*
 * Stateless BouncerViewState singleton accessed through INSTANCE and compared by identity.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class IdleState implements BouncerViewState {
    public static final IdleState INSTANCE = new IdleState();
}
