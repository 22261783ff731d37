/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class ErrorItem implements RoundaboutItem {
    public static final ErrorItem INSTANCE = new ErrorItem();
}
