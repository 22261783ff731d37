/*
 * Continuation that, when resumed, saves the result and calls
 * SlothJsApi.WebAmJsInterface.processRequest again with null and itself; requestId stays on this
 * object between calls.
 */
package com.yandex.passport.sloth.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothJsRequestContinuation extends ContinuationImpl {
    public String requestId;
    public Object result;
    public int state;
    public final SlothJsApi.WebAmJsInterface this$0;

    public SlothJsRequestContinuation(SlothJsApi.WebAmJsInterface slothJsApi, Continuation continuation) {
        super(continuation);
        this.this$0 = slothJsApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits; for example, 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.processRequest(null, this);
    }
}
