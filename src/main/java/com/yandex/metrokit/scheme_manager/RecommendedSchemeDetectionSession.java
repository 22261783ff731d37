/*
 * Handle for a recommended-scheme detection run, which callers can query for validity and
 * completion, cancel, and observe through listeners.
 */
package com.yandex.metrokit.scheme_manager;

public interface RecommendedSchemeDetectionSession {
    boolean isValid();
    boolean isFinished();
    void cancel();
    void addListener(RecommendedSchemeDetectionSessionListener listener);
    void removeListener(RecommendedSchemeDetectionSessionListener listener);
}
