/*
 * Adds bookmark fields to the tree node handle. The constructor passes the native handle to
 * TreeNodeBinding, which stores it, and reading or changing the description and reading the URI
 * are native methods.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.runtime.NativeObject;

public class BookmarkBinding extends com.yandex.maps.bookmarks.internal.TreeNodeBinding implements com.yandex.maps.bookmarks.Bookmark {
    public BookmarkBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    /** @nodoc */
    @Override
    public native String getDescription();

    /** @nodoc */
    @Override
    public native void setDescription(String text);

    /** @nodoc */
    @Override
    public native String getUri();
}
