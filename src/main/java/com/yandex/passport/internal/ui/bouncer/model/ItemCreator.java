package com.yandex.passport.internal.ui.bouncer.model;

/**
 * What {@link BouncerModelFactory}'s first variant makes for the bouncer's model; no caller reads a
 * member of it.
 */
public final class ItemCreator {
}
