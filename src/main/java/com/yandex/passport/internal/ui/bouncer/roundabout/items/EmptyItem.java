/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class EmptyItem implements RoundaboutItem {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
