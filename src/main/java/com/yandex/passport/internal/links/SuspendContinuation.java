/*
 * Keeps the suspended state of LinkViewModel.resolveAutoLoginAccount: its view model, a saved
 * PassportAccount, a step label and the last result.
 */
package com.yandex.passport.internal.links;

import com.yandex.passport.internal.PassportAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final LinkViewModel this$0;

    public PassportAccount L$0;
    public int label;
    public Object result;

    public SuspendContinuation(LinkViewModel linkViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = linkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, and the call is re-entered with null for its
        // other two arguments.
        this.label |= Integer.MIN_VALUE;
        return LinkViewModel.resolveAutoLoginAccount(this.this$0, null, null, this);
    }
}
