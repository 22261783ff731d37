/*
 * Step event for a successful cookie fetch, with one shared INSTANCE bound to
 * WebViewCreator.COOKIE_FETCH_SUCCEEDED.
 */
package com.yandex.passport.sloth;


public final class CookieFetchSucceededEvent extends StepEvent {
    public static final CookieFetchSucceededEvent INSTANCE = new CookieFetchSucceededEvent(WebViewCreator.COOKIE_FETCH_SUCCEEDED);
    public CookieFetchSucceededEvent(WebViewCreator method) {
        super(method);
    }
}
