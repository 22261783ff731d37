/*
 * Java face of a native ads showcase session. isValid and items run in native code, and items
 * looks up ShowcaseAdItem entries by a SchemeId rather than by a full Scheme.
 */
package com.yandex.metrokit.ads.features.internal;

import com.yandex.metrokit.ads.features.AdsShowcaseSession;
import com.yandex.metrokit.ads.features.ShowcaseAdItem;
import com.yandex.metrokit.scheme.SchemeId;
import com.yandex.runtime.NativeObject;

public class AdsShowcaseSessionBinding implements AdsShowcaseSession {
    private final NativeObject nativeObject;

    public AdsShowcaseSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native java.util.List<ShowcaseAdItem> items(SchemeId schemeId);
}
