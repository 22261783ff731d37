/*
 * Step event for a received SMS, with one shared INSTANCE bound to WebViewCreator.SMS_RECEIVED.
 */
package com.yandex.passport.sloth;


public final class SmsReceivedEvent extends StepEvent {
    public static final SmsReceivedEvent INSTANCE = new SmsReceivedEvent(WebViewCreator.SMS_RECEIVED);
    public SmsReceivedEvent(WebViewCreator method) {
        super(method);
    }
}
