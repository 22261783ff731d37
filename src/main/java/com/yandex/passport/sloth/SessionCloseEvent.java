/*
 * Step event for closing the session, with one shared INSTANCE bound to
 * WebViewCreator.SESSION_CLOSE.
 */
package com.yandex.passport.sloth;


public final class SessionCloseEvent extends StepEvent {
    public static final SessionCloseEvent INSTANCE = new SessionCloseEvent(WebViewCreator.SESSION_CLOSE);
    public SessionCloseEvent(WebViewCreator method) {
        super(method);
    }
}
