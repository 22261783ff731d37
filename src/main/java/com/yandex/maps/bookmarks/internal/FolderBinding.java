/*
 * Adds folder operations to a tree node handle through native methods: creating child bookmarks
 * and folders, counting and indexing children, and reordering them with moveChild. addFolder is
 * overloaded, with and without a description.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.TreeNode;
import com.yandex.runtime.NativeObject;

public class FolderBinding extends com.yandex.maps.bookmarks.internal.TreeNodeBinding implements com.yandex.maps.bookmarks.Folder {
    public FolderBinding(NativeObject nativeObject) {
        // The handle is stored in the superclass's private field, so this class keeps no reference
        // of its own.
        super(nativeObject);
    }

    /** @nodoc */
    @Override
    public native boolean isFavorites();

    /** @nodoc */
    @Override
    public native boolean isRoot();

    /** @nodoc */
    @Override
    public native Bookmark addBookmark(String title, String description, String uri);

    /** @nodoc */
    @Override
    public native Folder addFolder(String title);

    /** @nodoc */
    @Override
    public native Folder addFolder(String title, String description);

    /** @nodoc */
    @Override
    public native int getChildCount();

    /** @nodoc */
    @Override
    public native TreeNode getChild(int index);

    /** @nodoc */
    @Override
    public native void moveChild(int from, int to);
}
