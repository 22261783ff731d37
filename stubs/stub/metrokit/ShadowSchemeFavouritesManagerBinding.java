// Stand-in for the maker's native scheme library: bookmarked stations.
package stub.metrokit;

import com.yandex.metrokit.scheme_manager.SchemeFavouritesListener;
import com.yandex.metrokit.scheme_manager.internal.SchemeFavouritesManagerBinding;
import com.yandex.runtime.NativeObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SchemeFavouritesManagerBinding.class, callNativeMethodsByDefault = true)
public class ShadowSchemeFavouritesManagerBinding {
    @Implementation
    protected static NativeObject createSchemeFavouritesListener(SchemeFavouritesListener listener) {
        return Native.handle(listener);
    }

    @Implementation
    protected boolean isValid() {
        return true;
    }

    @Implementation
    protected void addListener(SchemeFavouritesListener listener) {
        SchemeState.listeners.add(listener);
    }

    @Implementation
    protected void removeListener(SchemeFavouritesListener listener) {
        SchemeState.listeners.remove(listener);
    }

    @Implementation
    protected void bookmarkStation(String stationId) {
        if (SchemeState.bookmarks.add(stationId)) {
            changed(stationId);
        }
    }

    @Implementation
    protected void unbookmarkStation(String stationId) {
        if (SchemeState.bookmarks.remove(stationId)) {
            changed(stationId);
        }
    }

    @Implementation
    protected boolean isStationBookmarked(String stationId) {
        return SchemeState.bookmarks.contains(stationId);
    }

    private static void changed(String stationId) {
        for (SchemeFavouritesListener listener : SchemeState.listeners(SchemeFavouritesListener.class)) {
            listener.onBookmarkChanged(stationId);
        }
    }
}
