package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeletedAccountAuthPerformer this$0;

    public UpdateContinuation(DeletedAccountAuthPerformer deletedAccountAuthPerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deletedAccountAuthPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so execute reuses this continuation instead of
        // allocating another one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
