/*
 * Continuation that, once resumed, records the result and calls AuthChallengeHandler.handleToken
 * again, passing null for the event and itself as the continuation.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.ui.challenge.changecurrent.AuthChallengeHandler;
import com.yandex.passport.sloth.SlothEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthChallengeTokenContinuation extends ContinuationImpl {
    public SlothEvent event;
    public Object result;
    public int state;
    public final AuthChallengeHandler this$0;

    public AuthChallengeTokenContinuation(AuthChallengeHandler authChallengeHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = authChallengeHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE leaves the low bits intact, so a state of 3 becomes
        // 0x80000003 instead of being overwritten.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleToken(null, this);
    }
}
