/*
 * Java face of a native ads scheme session. isValid and items are native methods, and items
 * returns the SchemeAdItem list for the Scheme passed to it.
 */
package com.yandex.metrokit.ads.features.internal;

import com.yandex.metrokit.ads.features.AdsSchemeSession;
import com.yandex.metrokit.ads.features.SchemeAdItem;
import com.yandex.metrokit.scheme_manager.Scheme;
import com.yandex.runtime.NativeObject;

public class AdsSchemeSessionBinding implements AdsSchemeSession {
    private final NativeObject nativeObject;

    public AdsSchemeSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native java.util.List<SchemeAdItem> items(Scheme scheme);
}
