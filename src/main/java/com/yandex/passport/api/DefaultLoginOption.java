/*
 * A LoginOption with three shared instances that carry no state and, using Object's equals,
 * compare only by identity.
 */
package com.yandex.passport.api;

public final class DefaultLoginOption implements LoginOption {
    public static final DefaultLoginOption first = new DefaultLoginOption();
    public static final DefaultLoginOption second = new DefaultLoginOption();
    public static final DefaultLoginOption third = new DefaultLoginOption();
}
