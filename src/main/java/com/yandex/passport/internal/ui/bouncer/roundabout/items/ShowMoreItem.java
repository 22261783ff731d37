/*
 * Stateless singleton entry; compare against INSTANCE by identity.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public final class ShowMoreItem implements RoundaboutItem {
    public static final ShowMoreItem INSTANCE = new ShowMoreItem();
}
