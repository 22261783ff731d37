/*
 * Continuation that stores the resumed result, sets state's top bit and calls
 * SlothViewModel.handleResult again with null and itself.
 */
package com.yandex.passport.sloth.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlothContinuationT extends ContinuationImpl {
    public Object result;
    public int state;
    public final SlothViewModel this$0;

    public SlothContinuationT(SlothViewModel slothViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = slothViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits survive the OR; for example, 0 becomes Integer.MIN_VALUE itself.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleResult(null, this);
    }
}
