/*
 * Handle for updating one scheme, with validity and completion checks, cancellation and listener
 * registration.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeUpdatingSession {
    boolean isValid();
    boolean isFinished();
    void cancel();
    void addListener(SchemeUpdatingSessionListener listener);
    void removeListener(SchemeUpdatingSessionListener listener);
}
