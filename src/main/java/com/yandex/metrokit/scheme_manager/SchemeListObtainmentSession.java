/*
 * Handle for a scheme list request that callers can check, cancel and observe; results and errors
 * go to SchemeListObtainmentSessionListener.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeListObtainmentSession {
    boolean isValid();
    boolean isFinished();
    void cancel();
    void addListener(SchemeListObtainmentSessionListener listener);
    void removeListener(SchemeListObtainmentSessionListener listener);
}
