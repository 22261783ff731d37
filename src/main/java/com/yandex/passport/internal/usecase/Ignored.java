/*
 * Stateless outcome; INSTANCE is a shared copy, compared by identity since equals is not
 * overridden.
 */
package com.yandex.passport.internal.usecase;

public final class Ignored implements UseCaseOutcome {
    public static final Ignored INSTANCE = new Ignored();
}
