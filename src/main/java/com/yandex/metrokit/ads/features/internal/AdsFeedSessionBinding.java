/*
 * Java face of a native ads feed session. Every AdsFeedSession method here is declared native, so
 * validity, the item list and the show and open reports are all carried out in native code through
 * JNI, for the NativeObject this binding holds.
 */
package com.yandex.metrokit.ads.features.internal;

import com.yandex.metrokit.ads.features.AdsFeedItem;
import com.yandex.metrokit.ads.features.AdsFeedSession;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.runtime.NativeObject;

public class AdsFeedSessionBinding implements AdsFeedSession {
    private final NativeObject nativeObject;

    public AdsFeedSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native java.util.List<AdsFeedItem> getItems();

    @Override
    public native void reportShow(PromoId promoId);

    @Override
    public native void reportOpen(PromoId promoId);
}
