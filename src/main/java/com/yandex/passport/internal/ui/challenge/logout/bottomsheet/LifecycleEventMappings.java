/*
 * Holds a table from Lifecycle.Event ordinal to a switch case number. ON_RESUME maps to 1 and
 * every other event stays 0, which ShowOnResumeObserver treats as its default branch.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the event count when the class loads, so the array has a slot for every ordinal
        // present at runtime.
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        try {
            // NoSuchFieldError is caught so that, if ON_RESUME is absent at runtime, its slot
            // stays 0 instead of failing class initialisation.
            eventMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
        // The action mapping is filled but never stored
        int[] actionMapping = new int[BottomSheetAction.values().length];
        try {
            actionMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
