package com.yandex.maps.bookmarks;

/** Stand-in for the maker's bookmarks SDK interface (not in the tree): the methods its binding implements. */
public interface Bookmark {
    String getDescription();
    void setDescription(String text);
    String getUri();
}
