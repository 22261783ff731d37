/*
 * Wraps a native bookmark database as a Java object whose operations are all native methods:
 * listener registration, open, sync, local or full deletion, close and the sync interval in
 * seconds. The request-prefixed methods return void, so they give no result directly, and
 * requestDelete takes its own DeleteListener.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.BookmarkDatabaseListener;
import com.yandex.maps.bookmarks.DeleteListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class BookmarkDatabaseBinding implements com.yandex.maps.bookmarks.BookmarkDatabase {
    private final NativeObject nativeObject;
    /**
     * Turns each BookmarkDatabaseListener into a native listener object by delegating to the
     * static factory createBookmarkDatabaseListener. Because the factory is static, it needs no
     * database instance to build the listener.
     */
    private Subscription<BookmarkDatabaseListener> bookmarkDatabaseListenerSubscription = new Subscription<BookmarkDatabaseListener>() {
        @Override
        public NativeObject createNativeListener(BookmarkDatabaseListener listener) {
            return createBookmarkDatabaseListener(listener);
        }
    };
    public BookmarkDatabaseBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native void addListener(BookmarkDatabaseListener listener);

    /** @nodoc */
    @Override
    public native void removeListener(BookmarkDatabaseListener listener);

    /** @nodoc */
    @Override
    public native void requestOpen();

    /** @nodoc */
    @Override
    public native void requestSync();

    /** @nodoc */
    @Override
    public native void requestDeleteLocal();

    /** @nodoc */
    @Override
    public native void close();

    /** @nodoc */
    @Override
    public native void requestDelete(DeleteListener listener);

    /** @nodoc */
    @Override
    public native void setSyncInterval(long intervalSeconds);

    /** @nodoc */
    private static native NativeObject createBookmarkDatabaseListener(com.yandex.maps.bookmarks.BookmarkDatabaseListener listener);

    /** @nodoc */
    @Override
    public native boolean isValid();
}
