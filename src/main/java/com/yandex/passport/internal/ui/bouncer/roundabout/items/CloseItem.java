/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class CloseItem implements RoundaboutItem {
    public static final CloseItem INSTANCE = new CloseItem();
}
