/*
 * Reads the UTM fields from a bundle into a map, for use as URL query parameters.
 */
package ru.yandex.searchlib.deeplinking;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

import androidx.collection.ArrayMap;

public abstract class UtmParamsHelper {

    @SuppressWarnings("unchecked")
    public static Map<String, String> fromBundle(final Bundle b) {
        // A null bundle gives the shared immutable empty map, so callers must not add to the
        // result.
        if (b == null) {
            return Collections.EMPTY_MAP;
        }
        Map<String, String> result = new ArrayMap(2);
        final String utmSource = b.getString("utm_source");
        if (!TextUtils.isEmpty(utmSource)) {
            result.put("utm_source", utmSource);
        }
        final String utmMedium = b.getString("utm_medium");
        if (!TextUtils.isEmpty(utmMedium)) {
            result.put("utm_medium", utmMedium);
        }
        final String utmTrend = b.getString("utm_trend");
        // utm_trend is kept even when empty, unlike source and medium, which must be non-empty.
        // For example utm_trend="" gives {utm_trend=""}.
        if (utmTrend != null) {
            result.put("utm_trend", utmTrend);
        }
        return result;
    }
}
