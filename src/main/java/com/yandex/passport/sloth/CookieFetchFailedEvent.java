/*
 * Step event for a failed cookie fetch, with one shared INSTANCE bound to
 * WebViewCreator.COOKIE_FETCH_FAILED.
 */
package com.yandex.passport.sloth;


public final class CookieFetchFailedEvent extends StepEvent {
    public static final CookieFetchFailedEvent INSTANCE = new CookieFetchFailedEvent(WebViewCreator.COOKIE_FETCH_FAILED);
    public CookieFetchFailedEvent(WebViewCreator method) {
        super(method);
    }
}
