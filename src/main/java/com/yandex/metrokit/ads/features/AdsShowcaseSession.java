/*
 * Gives ad items for a scheme id and tells whether the session is valid.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.scheme.SchemeId;

import java.util.List;

public interface AdsShowcaseSession {
    public boolean isValid();
    public List<ShowcaseAdItem> items(SchemeId scheme_id);
}
