/*
 * Step event for cancellation, built on WebViewCreator.CANCELED and shared through INSTANCE.
 */
package com.yandex.passport.sloth;


public final class CanceledEvent extends StepEvent {
    public static final CanceledEvent INSTANCE = new CanceledEvent(WebViewCreator.CANCELED);
    public CanceledEvent(WebViewCreator method) {
        super(method);
    }
}
