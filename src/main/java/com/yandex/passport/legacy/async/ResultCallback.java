package com.yandex.passport.legacy.async;

/**
 * Receives the outcome of a legacy task: its value on success, the Throwable on failure
 * (legacy/lx/MainThreadCallback, ui/util/TextWatcherAdapter).
 */
public interface ResultCallback {
    void onResult(Object result);
}
