/*
 * Resumption state for CookieAuthorizer.authorizeByCookie. invokeSuspend saves the resumed value
 * in result, sets the top bit of label and calls authorizeByCookie again with this object.
 */
package com.yandex.passport.internal.sloth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothBatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CookieAuthorizer owner;

    public SlothBatchContinuation(CookieAuthorizer cookieAuthorizer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cookieAuthorizer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null because a resumed call works from this continuation rather
        // than from fresh arguments.
        Object authorization = this.owner.authorizeByCookie(null, null, null, this);
        // The owner's Kotlin function gives its Result boxed (or the suspended marker): it passes through.
        return authorization;
    }
}
