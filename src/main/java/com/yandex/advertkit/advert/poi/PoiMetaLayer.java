/*
 * Holds one point-of-interest metadata layer, made of a required list of MetaPoi items and a data
 * source name, next to a native object. Values arrive in one of three ways: the checking
 * constructor, which also creates the native object; serialize in read mode; or the getters, which
 * fetch lazily from native code when only a native handle was wrapped.
 */
package com.yandex.advertkit.advert.poi;

import dispatch.SchemeCode;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class PoiMetaLayer implements Serializable {

    private NativeObject nativeObject;
    /**
     * Each flag tells whether its field already holds a value; while it is false, the getter must
     * ask native code.
     */
    private boolean metaPoiList__is_initialized = false;
    private List<MetaPoi> metaPoiList;
    private boolean dataSourceName__is_initialized = false;
    private String dataSourceName;

    private native NativeObject init(
            List<MetaPoi> metaPoiList,
            String dataSourceName);

    public PoiMetaLayer(
            List<MetaPoi> metaPoiList,
            String dataSourceName)
    {
        // Both arguments are checked before init runs, so no native object is ever built from a
        // null field.
        if (metaPoiList == null) {
            throw new IllegalArgumentException("Required field \"metaPoiList\" cannot be null");
        }
        if (dataSourceName == null) {
            throw new IllegalArgumentException("Required field \"dataSourceName\" cannot be null");
        }
        nativeObject = init(
                metaPoiList,
                dataSourceName);
        // Setting the flags here stops the getters from asking native code for values that are
        // already known.
        this.metaPoiList = metaPoiList;
        this.metaPoiList__is_initialized = true;
        this.dataSourceName = dataSourceName;
        this.dataSourceName__is_initialized = true;
    }

    public PoiMetaLayer() {
    }

    /**
     * Wraps an existing native handle with both flags false, so each field is fetched on its first
     * getter call.
     */
    private PoiMetaLayer(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<MetaPoi> getMetaPoiList__Native();
    /**
     * Synchronized so two threads cannot both see the flag as false and fetch twice. The first
     * call caches the native result, and later calls return that cache.
     */
    public synchronized List<MetaPoi> getMetaPoiList() {
        if (!this.metaPoiList__is_initialized) {
            this.metaPoiList = getMetaPoiList__Native();
            this.metaPoiList__is_initialized = true;
        }
        return this.metaPoiList;
    }

    private native String getDataSourceName__Native();
    public synchronized String getDataSourceName() {
        if (!this.dataSourceName__is_initialized) {
            this.dataSourceName = getDataSourceName__Native();
            this.dataSourceName__is_initialized = true;
        }
        return this.dataSourceName;
    }

    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::PoiMetaLayer";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            {
                // The read order, list first and then name, must match the write order below.
                this.metaPoiList = SchemeCode.addObjectList(MetaPoi.class, archive, this.metaPoiList, false);
                this.metaPoiList__is_initialized = true;
            }
            {
                this.dataSourceName = archive.add(this.dataSourceName, false);
                this.dataSourceName__is_initialized = true;
            }
            // init runs only after both fields are read, because it takes both of them.
            nativeObject = init(
                    this.metaPoiList,
                    this.dataSourceName);
        } else {
            // Writing goes through the getters, so an instance that only wraps a handle pulls its
            // values from native code first.
            archive.add(getMetaPoiList(), false, new ClassHandler(MetaPoi.class));
            archive.add(getDataSourceName(), false);
        }
    }
}
