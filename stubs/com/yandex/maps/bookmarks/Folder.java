package com.yandex.maps.bookmarks;

/** Stand-in for the maker's bookmarks SDK interface (not in the tree): the methods its binding implements. */
public interface Folder {
    boolean isFavorites();
    boolean isRoot();
    Bookmark addBookmark(String title, String description, String uri);
    Folder addFolder(String title);
    Folder addFolder(String title, String description);
    int getChildCount();
    TreeNode getChild(int index);
    void moveChild(int from, int to);
}
