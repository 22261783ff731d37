/*
 * Callback receiving the scheme summary that a recommended-scheme detection returns.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.scheme.SchemeSummary;

public interface RecommendedSchemeDetectionSessionListener {
    void onSchemeDetectionResult(com.yandex.metrokit.scheme.SchemeSummary scheme);
}
