/*
 * Sets the app name, app version, metrics sink and bundle-cache flag, and then build creates a
 * MetroKit for a language and country.
 */
package com.yandex.metrokit.metrokit;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.Language;
import com.yandex.metrokit.metrics.Metrica;

public interface MetroKitBuilder {
    void setAppVersion(String appVersion);

    void setAppName(String appName);

    void setMetrica(Metrica metrica);

    void setBundleCacheEnabled(boolean enabled);

    MetroKit build(Language language, CountryCode countryCode);
}
