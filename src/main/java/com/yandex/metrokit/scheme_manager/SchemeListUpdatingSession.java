/*
 * Handle for a scheme list update run, with validity and completion checks, cancellation and
 * listener registration.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeListUpdatingSession {
    boolean isValid();
    boolean isFinished();
    void cancel();
    void addListener(SchemeListUpdatingSessionListener listener);
    void removeListener(SchemeListUpdatingSessionListener listener);
}
