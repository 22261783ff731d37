/*
 * Stateless BouncerResult singleton; use INSTANCE, as equality is by identity.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class BackAction implements BouncerResult {
    public static final BackAction INSTANCE = new BackAction();
}
