package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CancelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CancelOwner this$0;

    public CancelContinuation(CancelOwner cancelOwner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cancelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. execute re-enters its state machine with state saved
        // here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
