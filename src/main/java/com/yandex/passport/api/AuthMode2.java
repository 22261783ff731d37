/*
 * An AuthModeOption with three shared instances that carry no state and compare only by identity.
 */
package com.yandex.passport.api;

public final class AuthMode2 implements AuthModeOption {
    public static final AuthMode2 first = new AuthMode2();
    public static final AuthMode2 second = new AuthMode2();
    public static final AuthMode2 third = new AuthMode2();
}
