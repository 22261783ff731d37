/*
 * Serves as the Java base for bookmark tree nodes, holding one native handle and declaring every
 * node operation native: title, record id, deletion flag, removal, parent lookup, moving under
 * another Folder, tags and node listeners. BookmarkBinding and FolderBinding extend it and pass
 * their handle up through its constructor.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.NodeListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class TreeNodeBinding implements com.yandex.maps.bookmarks.TreeNode {
    /**
     * Private and final, so it is set once in the constructor and subclasses can neither read nor
     * replace it.
     */
    private final NativeObject nativeObject;
    /**
     * Converts each NodeListener into a native listener object by calling the static native
     * factory createNodeListener, which needs no node instance.
     */
    private Subscription<NodeListener> nodeListenerSubscription = new Subscription<NodeListener>() {
        @Override
        public NativeObject createNativeListener(NodeListener listener) {
            return createNodeListener(listener);
        }
    };
    public TreeNodeBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native boolean isValid();

    /** @nodoc */
    @Override
    public native String getTitle();

    /** @nodoc */
    @Override
    public native void setTitle(String name);

    /** @nodoc */
    @Override
    public native boolean isIsDeleted();

    /** @nodoc */
    @Override
    public native String getRecordId();

    /** @nodoc */
    @Override
    public native void remove();

    /** @nodoc */
    @Override
    public native Folder getParent();

    /** @nodoc */
    @Override
    public native void move(Folder parent);

    /** @nodoc */
    @Override
    public native void addListener(com.yandex.maps.bookmarks.NodeListener nodeListener);

    /** @nodoc */
    @Override
    public native void removeListener(com.yandex.maps.bookmarks.NodeListener nodeListener);

    /** @nodoc */
    @Override
    public native void addTag(String tag);

    /** @nodoc */
    @Override
    public native void removeTag(String tag);

    /** @nodoc */
    @Override
    public native java.util.List<String> getTags();

    /** @nodoc */
    @Override
    public native boolean hasTag(String tag);

    /** @nodoc */
    private static native NativeObject createNodeListener(com.yandex.maps.bookmarks.NodeListener listener);
}
