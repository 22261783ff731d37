/*
 * Empty marker interface that several roundabout entry types implement.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

public interface RoundaboutItem {
}
