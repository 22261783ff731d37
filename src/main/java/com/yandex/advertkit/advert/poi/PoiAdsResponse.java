/*
 * Carries the answer handed to PoiAdsListener: a list of AdvertPoi items, a data source name and a
 * list of block show URLs, mirrored from a native object. Values are cached when passed to the
 * constructor and otherwise loaded lazily from native code by the synchronized getters. serialize
 * reads the three values in order and rebuilds the native object, or writes them through the
 * getters in the same order.
 */
package com.yandex.advertkit.advert.poi;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class PoiAdsResponse implements Serializable {
    /**
     * Flags mark which of the three values are already cached; all start false.
     */
    private boolean advertPoiList__is_initialized = false;
    private boolean dataSourceName__is_initialized = false;
    private boolean blockShowUrls__is_initialized = false;
    private NativeObject nativeObject;
    private List<AdvertPoi> advertPoiList;
    private String dataSourceName;
    private List<String> blockShowUrls;

    public PoiAdsResponse() {
    }
    /**
     * All three arguments must be non-null, though an empty list passes. The lists are stored by
     * reference, so the caller and this object share the same list objects.
     */
    public PoiAdsResponse(List<AdvertPoi> advertPoiList, String dataSourceName, List<String> blockShowUrls) {
        if (advertPoiList == null) {
            throw new IllegalArgumentException("Required field \"advertPoiList\" cannot be null");
        }
        if (dataSourceName == null) {
            throw new IllegalArgumentException("Required field \"dataSourceName\" cannot be null");
        }
        if (blockShowUrls == null) {
            throw new IllegalArgumentException("Required field \"blockShowUrls\" cannot be null");
        }

        nativeObject = init(advertPoiList, dataSourceName, blockShowUrls);
        this.advertPoiList = advertPoiList;
        advertPoiList__is_initialized = true;
        this.dataSourceName = dataSourceName;
        dataSourceName__is_initialized = true;
        this.blockShowUrls = blockShowUrls;
        blockShowUrls__is_initialized = true;
    }
    /**
     * Wraps an existing native handle; each getter then loads its value from native code on first
     * call.
     */
    private PoiAdsResponse(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native NativeObject init(List<AdvertPoi> advertPoiList, String dataSourceName, List<String> blockShowUrls);

    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::PoiAdsResponse";
    }

    private native List<AdvertPoi> getAdvertPoiList__Native();
    /**
     * Loads the list from native code once, then returns that same list object on every later
     * call.
     */
    public synchronized List<AdvertPoi> getAdvertPoiList() {
        if (!advertPoiList__is_initialized) {
            advertPoiList = getAdvertPoiList__Native();
            advertPoiList__is_initialized = true;
        }
        return advertPoiList;
    }

    private native List<String> getBlockShowUrls__Native();
    public synchronized List<String> getBlockShowUrls() {
        if (!blockShowUrls__is_initialized) {
            blockShowUrls = getBlockShowUrls__Native();
            blockShowUrls__is_initialized = true;
        }
        return blockShowUrls;
    }

    private native String getDataSourceName__Native();
    public synchronized String getDataSourceName() {
        if (!dataSourceName__is_initialized) {
            dataSourceName = getDataSourceName__Native();
            dataSourceName__is_initialized = true;
        }
        return dataSourceName;
    }


    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Reading uses HashHelper for both lists, with AdvertPoi.class as the element type of
            // the first; each result replaces the field and marks it loaded.
            advertPoiList = HashHelper.addList(AdvertPoi.class, archive, advertPoiList, false);
            advertPoiList__is_initialized = true;
            dataSourceName = archive.add(dataSourceName, false);
            dataSourceName__is_initialized = true;
            blockShowUrls = HashHelper.addStrings(archive, blockShowUrls, false);
            blockShowUrls__is_initialized = true;
            // The native object is rebuilt from the three values just read.
            nativeObject = init(advertPoiList, dataSourceName, blockShowUrls);
        } else {
            // Writing pairs the AdvertPoi list with a ClassHandler and writes the string list with
            // HashHelper.writeStrings, in the same order as the reading branch.
            archive.add(getAdvertPoiList(), false, new ClassHandler(AdvertPoi.class));
            archive.add(getDataSourceName(), false);
            HashHelper.writeStrings(archive, getBlockShowUrls(), false);
        }
    }
}
