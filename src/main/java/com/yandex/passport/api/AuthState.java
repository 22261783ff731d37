package com.yandex.passport.api;

/**
 * Marker interface with no methods. DismissedState implements it.
 */
public interface AuthState {
}
