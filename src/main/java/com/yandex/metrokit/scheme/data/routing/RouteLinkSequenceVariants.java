/*
 * Groups alternative link sequences, each a list of link ids, behind a native handle; a route
 * keeps a list of these groups. The variants list is cached at construction or fetched from native
 * code on first access, and serialize moves it with the HashHelper object-list helpers, using
 * RouteLinkSequence as the element class.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RouteLinkSequenceVariants implements  Serializable {
    private List<RouteLinkSequence> variants;

    private boolean variants__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(List<RouteLinkSequence> variants);

    private RouteLinkSequenceVariants(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RouteLinkSequenceVariants() {
    }

    public RouteLinkSequenceVariants(List<RouteLinkSequence> variants) {
        if (variants == null) {
            throw new IllegalArgumentException("Required field \"variants\" cannot be null");
        }
        nativeObject = init(variants);
        this.variants = variants;
        variants__is_initialized = true;
    }

    /**
     * For a native-backed object the first call runs getVariants__Native and stores the result;
     * later calls, from any thread, get that same list object.
     */
    public synchronized List<RouteLinkSequence> getVariants() {
        if (!variants__is_initialized) {
            variants = getVariants__Native();
            variants__is_initialized = true;
        }

        return variants;
    }

    private native List<RouteLinkSequence> getVariants__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteLinkSequenceVariants";
    }

    @Override
    public void serialize(Archive archive) {
        // Reads the variants with RouteLinkSequence as the element class, matching the writer,
        // then builds the handle from the list.
        if (archive.isReader()) {

            this.variants = HashHelper.addObjectList(com.yandex.metrokit.scheme.data.routing.RouteLinkSequence.class, archive, this.variants, false);
            this.variants__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.variants);
        } else {

            HashHelper.writeObjectList(com.yandex.metrokit.scheme.data.routing.RouteLinkSequence.class, archive, this.getVariants(), false);

        }
    }
}
