package com.yandex.maps.bookmarks;

/**
 * BookmarkManagerFactory class provides a way to get [BookmarkManager](DataSync:BookmarkManager) instance. Library interaction should start with
 * this class's [initialize](DataSync:BookmarkManagerFactory#initialize) method.
 * It must have valid Android context available to work.
 */
public final class BookmarkManagerFactory {
    /**
     * Returns the [BookmarkManager](DataSync:BookmarkManager) instance.
     */
    public static native com.yandex.maps.bookmarks.BookmarkManager getInstance();

    /**
     * Initializes the underlying DataSync database manager factory with the given context.
     */
    public static void initialize(android.content.Context context) {
        // Only the DataSync database manager factory is initialized here. No flag is kept, so each
        // call repeats this step, and getInstance does not check that it ran.
        com.yandex.datasync.DatabaseManagerFactory.initialize(context);
    }

    /**
     * Get string representation of library version
     */
    public static native String getVersion();

}
