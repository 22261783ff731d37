/*
 * Wraps the native bookmark manager. The constructor stores its handle, and each method is native,
 * covering setup with a client id and default suffix, resume and pause calls, the account, and
 * opening databases. openDatabase takes only a suffix, while openUnmanagedDatabase takes its own
 * client id and account; both return a BookmarkDatabase.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.BookmarkDatabase;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;

public class BookmarkManagerBinding implements com.yandex.maps.bookmarks.BookmarkManager {
    private final NativeObject nativeObject;

    public BookmarkManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native void initialize(String clientId, String defaultSuffix);

    /** @nodoc */
    @Override
    public native void onResume();

    /** @nodoc */
    @Override
    public native void onPause();

    /** @nodoc */
    @Override
    public native void setAccount(com.yandex.runtime.auth.Account account);

    /** @nodoc */
    @Override
    public native BookmarkDatabase openDatabase(String suffix);

    /** @nodoc */
    @Override
    public native BookmarkDatabase openUnmanagedDatabase(String clientId, Account account);

    /** @nodoc */
    @Override
    public native boolean isValid();
}
