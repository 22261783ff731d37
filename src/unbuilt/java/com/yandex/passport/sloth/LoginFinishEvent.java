package com.yandex.passport.sloth;

import app.dispatch.ConstraintPair;

public final class LoginFinishEvent extends ConstraintPair {
    /**
     * Shared instance bound to the LOGIN_FINISH creator constant.
     */
    public static final LoginFinishEvent INSTANCE = new LoginFinishEvent(WebViewCreator.LOGIN_FINISH);
    public LoginFinishEvent(WebViewCreator method) {
        super(method);
    }
}
