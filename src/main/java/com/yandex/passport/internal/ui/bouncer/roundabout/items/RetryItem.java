/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class RetryItem implements RoundaboutItem {
    public static final RetryItem INSTANCE = new RetryItem();
}
