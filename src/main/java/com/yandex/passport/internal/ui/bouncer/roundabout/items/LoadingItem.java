/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class LoadingItem implements RoundaboutItem {
    public static final LoadingItem INSTANCE = new LoadingItem();
}
