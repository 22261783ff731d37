/*
 * Continuation that, when resumed, stores the result and re-enters
 * AuthChallengeHandler.handleQuery with null and itself. Its public fields first, second and uid
 * stay on this object between calls, where handleQuery can reach them.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.ui.challenge.changecurrent.AuthChallengeHandler;
import com.yandex.passport.sloth.OpenExternalUrl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthChallengeQueryContinuation extends ContinuationImpl {
    public OpenExternalUrl first;
    public OpenExternalUrl second;
    public Uid uid;
    public Object result;
    public int state;
    public final AuthChallengeHandler this$0;

    public AuthChallengeQueryContinuation(AuthChallengeHandler authChallengeHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = authChallengeHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set and the lower bits are kept; for example, 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleQuery(null, this);
    }
}
