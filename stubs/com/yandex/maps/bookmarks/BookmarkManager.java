package com.yandex.maps.bookmarks;

import com.yandex.runtime.auth.Account;

/** Stand-in for the maker's bookmarks SDK interface (not in the tree): the methods its binding implements. */
public interface BookmarkManager {
    void initialize(String clientId, String defaultSuffix);
    void onResume();
    void onPause();
    void setAccount(com.yandex.runtime.auth.Account account);
    BookmarkDatabase openDatabase(String suffix);
    BookmarkDatabase openUnmanagedDatabase(String clientId, Account account);
    boolean isValid();
}
