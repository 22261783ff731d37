package com.yandex.metrica.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the ad views attached to a window. */
final class AdViewTracker {
    private static final Set<View> TRACKED = Collections.newSetFromMap(new WeakHashMap<>());

    void track(Context context, View view) {
        TRACKED.add(view);
    }

    void untrack(Context context, View view) {
        TRACKED.remove(view);
    }
}
