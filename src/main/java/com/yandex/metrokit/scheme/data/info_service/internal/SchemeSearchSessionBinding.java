/*
 * Forwards search queries to a native session handle; searchResults is native and returns the
 * mixed station and service items.
 */
package com.yandex.metrokit.scheme.data.info_service.internal;

import com.yandex.runtime.NativeObject;

import java.util.List;

public class SchemeSearchSessionBinding implements com.yandex.metrokit.scheme.data.info_service.SchemeSearchSession {
    /**
     * Set once in the constructor; it is the only state.
     */
    private final NativeObject nativeObject;

    public SchemeSearchSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native List<com.yandex.metrokit.scheme.data.info_service.SchemeSearchSessionItem> searchResults(String query);
}
