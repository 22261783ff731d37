/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class NoneItem implements RoundaboutItem {
    public static final NoneItem INSTANCE = new NoneItem();
}
