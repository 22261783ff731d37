/*
 * Wraps an ordered list of link id strings behind a native handle, loading the list from native
 * code on first access when the sequence wraps an existing handle. serialize moves the list
 * through the HashHelper string-list helpers and builds a handle after reading.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RouteLinkSequence implements  Serializable {
    private List<String> linkIds;

    private boolean linkIds__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(List<String> linkIds);

    private RouteLinkSequence(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RouteLinkSequence() {
    }

    public RouteLinkSequence(List<String> linkIds) {
        // An empty list is accepted; only null is refused.
        if (linkIds == null) {
            throw new IllegalArgumentException("Required field \"linkIds\" cannot be null");
        }
        nativeObject = init(linkIds);
        this.linkIds = linkIds;
        linkIds__is_initialized = true;
    }

    public synchronized List<String> getLinkIds() {
        if (!linkIds__is_initialized) {
            linkIds = getLinkIds__Native();
            linkIds__is_initialized = true;
        }

        return linkIds;
    }

    private native List<String> getLinkIds__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteLinkSequence";
    }

    @Override
    public void serialize(Archive archive) {
        // Reading replaces linkIds with the list from the archive, marks it loaded so getLinkIds
        // will not overwrite it, then builds the handle from it.
        if (archive.isReader()) {

            this.linkIds = HashHelper.addStringList(archive, this.linkIds, false);
            this.linkIds__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.linkIds);
        } else {

            HashHelper.writeStringList(archive, this.getLinkIds(), false);

        }
    }
}
