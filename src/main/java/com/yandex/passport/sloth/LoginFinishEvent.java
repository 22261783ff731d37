/*
 * Step event that finishes login, with one shared INSTANCE bound to WebViewCreator.LOGIN_FINISH.
 */
package com.yandex.passport.sloth;


public final class LoginFinishEvent extends StepEvent {
    public static final LoginFinishEvent INSTANCE = new LoginFinishEvent(WebViewCreator.LOGIN_FINISH);
    public LoginFinishEvent(WebViewCreator method) {
        super(method);
    }
}
