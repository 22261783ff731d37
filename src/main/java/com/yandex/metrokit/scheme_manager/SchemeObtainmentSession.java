/*
 * Handle for obtaining one scheme, with validity and completion checks, cancellation and listener
 * registration.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeObtainmentSession {
    boolean isValid();
    boolean isFinished();
    void cancel();
    void addListener(SchemeObtainmentSessionListener listener);
    void removeListener(SchemeObtainmentSessionListener listener);
}
