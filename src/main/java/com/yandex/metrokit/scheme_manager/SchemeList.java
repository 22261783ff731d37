/*
 * Serializable wrapper around the list of country groups, backed by a native object. When built
 * from a list or read from an archive, it stores the items and creates the native object with
 * init. When wrapped around an existing native object, it fetches the items from native code on
 * the first getItems call and caches them.
 */
package com.yandex.metrokit.scheme_manager;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class SchemeList implements Serializable {
    /**
     * False until items holds a value; getItems checks it to decide whether to call native code.
     */
    private boolean items__is_initialized = false;

    private NativeObject nativeObject;

    public SchemeList() {
    }

    private SchemeList(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(List<CountryGroup> items);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_manager::SchemeList";
    }

    public SchemeList(List<CountryGroup> items) {
        // A null list is rejected here, but an empty list passes and is handed to init as is.
        if (items == null) {
            throw new IllegalArgumentException("Required field \"items\" cannot be null");
        }

        this.nativeObject = init(items);
        this.items = items;
        this.items__is_initialized = true;
    }

    private List<CountryGroup> items;

    private native List<CountryGroup> getItems__Native();
    /**
     * Synchronized so concurrent first calls fetch the native items once; the returned list is the
     * cached reference.
     */
    public synchronized List<CountryGroup> getItems() {
        if (!items__is_initialized) {
            items = getItems__Native();
            items__is_initialized = true;
        }
        return items;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading restores items before init so the native object is built from them. Writing
        // calls getItems so items not yet fetched are loaded before output.
        if (archive.isReader()) {
            items = HashHelper.readList(CountryGroup.class, archive, items, false);
            items__is_initialized = true;
            this.nativeObject = init(items);
        } else {
            HashHelper.writeList(CountryGroup.class, archive, getItems(), false);
        }
    }
}
