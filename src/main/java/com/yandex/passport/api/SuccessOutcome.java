/*
 * An AuthResultType with two stateless shared instances, told apart only by identity.
 */
package com.yandex.passport.api;

public final class SuccessOutcome implements AuthResultType {
    public static final SuccessOutcome first = new SuccessOutcome();
    public static final SuccessOutcome second = new SuccessOutcome();
}
