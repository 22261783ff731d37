/*
 * Java face of a native MetroKitBuilder. The four setters and build are native methods that act
 * through the wrapped NativeObject.
 */
package com.yandex.metrokit.metrokit.internal;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.Language;
import com.yandex.metrokit.metrics.Metrica;
import com.yandex.metrokit.metrokit.MetroKit;
import com.yandex.metrokit.metrokit.MetroKitBuilder;
import com.yandex.runtime.NativeObject;

public class MetroKitBuilderBinding implements MetroKitBuilder {
    private final NativeObject nativeObject;

    public MetroKitBuilderBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void setAppVersion(String appVersion);

    @Override
    public native void setAppName(String appName);

    @Override
    public native void setMetrica(Metrica metrica);

    @Override
    public native void setBundleCacheEnabled(boolean enabled);

    /**
     * The parameter names here, defaultLanguage and defaultCountryCode, differ from the
     * interface's language and countryCode. Java matches overrides by type and position, so only
     * the order of the parameters matters.
     */
    @Override
    public native MetroKit build(Language defaultLanguage, CountryCode defaultCountryCode);
}
