/*
 * Presents a per-scheme station favourites manager to Java. Bookmark changes and queries are
 * native calls keyed by a station id string. Listeners are converted to native objects through
 * wrapListener, which the protected subscription also uses. The stored handle is the only Java
 * state.
 */
package com.yandex.metrokit.scheme_manager.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeFavouritesManagerBinding implements com.yandex.metrokit.scheme_manager.SchemeFavouritesManager {
    private final NativeObject nativeObject;
    /**
     * Converts subscribed favourites listeners through wrapListener, so they take the same native
     * wrapping path as direct callers.
     */
    protected Subscription<com.yandex.metrokit.scheme_manager.SchemeFavouritesListener> schemeFavouritesListenerSubscription = new Subscription<com.yandex.metrokit.scheme_manager.SchemeFavouritesListener>() {
        @Override
        public NativeObject createNativeListener(com.yandex.metrokit.scheme_manager.SchemeFavouritesListener listener) {
            return wrapListener(listener);
        }
    };

    public SchemeFavouritesManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    /**
     * Static and public, so a favourites listener can be wrapped without a manager instance. It
     * simply delegates to the native factory.
     */
    public static NativeObject wrapListener(com.yandex.metrokit.scheme_manager.SchemeFavouritesListener listener) {
        return createSchemeFavouritesListener(listener);
    }

    private static native NativeObject createSchemeFavouritesListener(com.yandex.metrokit.scheme_manager.SchemeFavouritesListener listener);

    @Override
    public native void addListener(com.yandex.metrokit.scheme_manager.SchemeFavouritesListener listener);

    @Override
    public native void removeListener(com.yandex.metrokit.scheme_manager.SchemeFavouritesListener listener);

    /**
     * The station id is passed through without any Java-side check for null or empty values. How
     * unknown or already bookmarked ids are handled is left to native code.
     */
    @Override
    public native void bookmarkStation(String stationId);

    @Override
    public native void unbookmarkStation(String stationId);

    /**
     * Java keeps no copy of the bookmark set, so the answer reflects whatever native state holds
     * at the moment of the call.
     */
    @Override
    public native boolean isStationBookmarked(String stationId);
}
