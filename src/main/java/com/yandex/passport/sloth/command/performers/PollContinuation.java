package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    /**
     * Holds a value that execute must keep across a suspension point.
     */
    public kotlinx.coroutines.CompletableDeferred L$0;
    public Object result;
    public int label;
    public final GetEbsAgeConfirmStatePerformer this$0;

    public PollContinuation(GetEbsAgeConfirmStatePerformer getEbsAgeConfirmStatePerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = getEbsAgeConfirmStatePerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so execute reuses this continuation and its saved
        // field.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
