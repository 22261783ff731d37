/*
 * A stateless AuthState marker exposed through one shared instance.
 */
package com.yandex.passport.api;

public final class DismissedState implements AuthState {
    public static final DismissedState instance = new DismissedState();
}
