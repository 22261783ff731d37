/*
 * Continuation that, when resumed, stores the result and re-enters
 * AuthChallengeHandler.handleEvent, passing null for the event and itself as the continuation.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.ui.challenge.changecurrent.AuthChallengeHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthChallengeContinuation extends ContinuationImpl {
    public UiEvent event;
    public Object result;
    public int state;
    public final AuthChallengeHandler this$0;

    public AuthChallengeContinuation(AuthChallengeHandler authChallengeHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = authChallengeHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the lower bits, so a state of 1 becomes 0x80000001 and
        // whatever the low bits held survives re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
