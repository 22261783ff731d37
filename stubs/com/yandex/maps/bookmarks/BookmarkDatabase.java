package com.yandex.maps.bookmarks;

/** Stand-in for the maker's bookmarks SDK interface (not in the tree): the methods its binding implements. */
public interface BookmarkDatabase {
    void addListener(BookmarkDatabaseListener listener);
    void removeListener(BookmarkDatabaseListener listener);
    void requestOpen();
    void requestSync();
    void requestDeleteLocal();
    void close();
    void requestDelete(DeleteListener listener);
    void setSyncInterval(long intervalSeconds);
    boolean isValid();
}
