package com.yandex.passport.sloth;

import app.dispatch.ConstraintPair;

public final class SmsReceivedEvent extends ConstraintPair {
    /**
     * Shared instance bound to the SMS_RECEIVED creator constant.
     */
    public static final SmsReceivedEvent INSTANCE = new SmsReceivedEvent(WebViewCreator.SMS_RECEIVED);
    public SmsReceivedEvent(WebViewCreator method) {
        super(method);
    }
}
