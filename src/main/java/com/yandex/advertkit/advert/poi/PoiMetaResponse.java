/*
 * Holds a POI metadata response, made of a required list of PoiMetaLayer objects and a list of URL
 * strings, next to a native object. The public constructor checks both lists and creates the
 * native object. serialize in read mode fills the fields and then creates it. The private
 * constructor wraps an existing handle and leaves the fields for the getters to load lazily.
 */
package com.yandex.advertkit.advert.poi;

import dispatch.SchemeCode;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class PoiMetaResponse implements Serializable {

    private NativeObject nativeObject;
    /**
     * The flags record whether each cached list is filled; a false flag makes the matching getter
     * call native code.
     */
    private boolean metaPoiLayers__is_initialized = false;
    private List<PoiMetaLayer> metaPoiLayers;
    private boolean blockShowUrls__is_initialized = false;
    private List<String> blockShowUrls;

    private native NativeObject init(
            List<PoiMetaLayer> metaPoiLayers,
            List<String> blockShowUrls);

    public PoiMetaResponse(
            List<PoiMetaLayer> metaPoiLayers,
            List<String> blockShowUrls)
    {
        // Null lists are rejected before init, so the native side never receives a missing field.
        if (metaPoiLayers == null) {
            throw new IllegalArgumentException("Required field \"metaPoiLayers\" cannot be null");
        }
        if (blockShowUrls == null) {
            throw new IllegalArgumentException("Required field \"blockShowUrls\" cannot be null");
        }
        nativeObject = init(
                metaPoiLayers,
                blockShowUrls);
        // The flags are marked true so that the getters return these lists instead of fetching
        // them from native code.
        this.metaPoiLayers = metaPoiLayers;
        this.metaPoiLayers__is_initialized = true;
        this.blockShowUrls = blockShowUrls;
        this.blockShowUrls__is_initialized = true;
    }

    public PoiMetaResponse() {
    }

    /**
     * Both flags stay false here, so the first call to each getter loads that field from the
     * wrapped native object.
     */
    private PoiMetaResponse(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<PoiMetaLayer> getMetaPoiLayers__Native();
    /**
     * Synchronized check-then-fetch: only the first call reaches native code, and every later call
     * returns the cached list.
     */
    public synchronized List<PoiMetaLayer> getMetaPoiLayers() {
        if (!this.metaPoiLayers__is_initialized) {
            this.metaPoiLayers = getMetaPoiLayers__Native();
            this.metaPoiLayers__is_initialized = true;
        }
        return this.metaPoiLayers;
    }

    private native List<String> getBlockShowUrls__Native();
    public synchronized List<String> getBlockShowUrls() {
        if (!this.blockShowUrls__is_initialized) {
            this.blockShowUrls = getBlockShowUrls__Native();
            this.blockShowUrls__is_initialized = true;
        }
        return this.blockShowUrls;
    }

    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::PoiMetaResponse";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            {
                // Layers are read as an object list with PoiMetaLayer as the element class, before
                // the strings; the writer branch keeps the same order.
                this.metaPoiLayers = SchemeCode.addObjectList(PoiMetaLayer.class, archive, this.metaPoiLayers, false);
                this.metaPoiLayers__is_initialized = true;
            }
            {
                // The URL list goes through the string-list helpers, here and in the writer
                // branch, rather than the object-list path used for layers.
                this.blockShowUrls = SchemeCode.addStringList(archive, this.blockShowUrls, false);
                this.blockShowUrls__is_initialized = true;
            }
            // The native object is recreated from the freshly read lists, so it matches the
            // deserialized state.
            nativeObject = init(
                    this.metaPoiLayers,
                    this.blockShowUrls);
        } else {
            // The getters are used so that lazily held values are fetched before they are written.
            archive.add(getMetaPoiLayers(), false, new ClassHandler(PoiMetaLayer.class));
            SchemeCode.writeStringList(archive, getBlockShowUrls(), false);
        }
    }
}
