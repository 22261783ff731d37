/*
 * Stateless BouncerResult singleton reached through INSTANCE; equality falls back to identity.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class DismissAction implements BouncerResult {
    public static final DismissAction INSTANCE = new DismissAction();
}
