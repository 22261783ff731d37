package com.yandex.maps.bookmarks;

/** Stand-in for the maker's bookmarks SDK interface (not in the tree): the methods its binding implements. */
public interface TreeNode {
    boolean isValid();
    String getTitle();
    void setTitle(String name);
    boolean isIsDeleted();
    String getRecordId();
    void remove();
    Folder getParent();
    void move(Folder parent);
    void addListener(com.yandex.maps.bookmarks.NodeListener nodeListener);
    void removeListener(com.yandex.maps.bookmarks.NodeListener nodeListener);
    void addTag(String tag);
    void removeTag(String tag);
    java.util.List<String> getTags();
    boolean hasTag(String tag);
}
