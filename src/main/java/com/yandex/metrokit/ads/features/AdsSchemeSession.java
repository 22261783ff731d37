/*
 * Gives ad items for a scheme and tells whether the session is valid.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.scheme_manager.Scheme;

import java.util.List;

public interface AdsSchemeSession {
    public List<SchemeAdItem> items(Scheme scheme);
    public boolean isValid();
}
