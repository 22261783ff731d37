/*
 * Continuation that, on resume, stores the result and re-enters
 * WebAuthnComponentWrapper.continueWith with itself.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebAuthnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebAuthnComponentWrapper $component;

    public WebAuthnContinuation(WebAuthnComponentWrapper webAuthnComponentWrapper, ContinuationImpl continuation) {
        super(continuation);
        $component = webAuthnComponentWrapper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the low 31 bits of label keep their value, e.g. 2 becomes
        // Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        return $component.continueWith(this);
    }
}
