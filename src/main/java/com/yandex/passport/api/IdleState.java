/*
 * A stateless ViewState marker exposed through one shared instance.
 */
package com.yandex.passport.api;

public final class IdleState implements ViewState {
    public static final IdleState instance = new IdleState();
}
