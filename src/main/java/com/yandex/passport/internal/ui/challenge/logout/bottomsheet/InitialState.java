/*
 * A stateless LogoutState2 marker exposed through one shared static instance.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public final class InitialState implements LogoutState2 {
    public static final InitialState instance = new InitialState();
}
