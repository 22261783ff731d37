/*
 * Builds, once at class load, a table from Lifecycle.Event ordinal to a small case number:
 * ON_START 1, ON_STOP 2, ON_DESTROY 3.
 */
package com.yandex.passport.sloth.ui.webview;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case indices of a switch over them.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized to every event, so any ordinal indexes in range; events not set below, or whose
        // store throws NoSuchFieldError, keep 0.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
