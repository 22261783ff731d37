package com.yandex.passport.internal.ui.bouncer.roundabout.items;

/**
 * A staff account's row, shown as a plain one (its title alone; the roundabout's
 * `RoundaboutItemsLambda` picks it for an account whose e-mail is a staff address).
 */
public final class StaffItem implements RoundaboutItem {
    public static final StaffItem INSTANCE = new StaffItem();
}
