/*
 * Stateless BouncerResult singleton; use INSTANCE, since equality is identity-based.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class RetryAction implements BouncerResult {
    public static final RetryAction INSTANCE = new RetryAction();
}
