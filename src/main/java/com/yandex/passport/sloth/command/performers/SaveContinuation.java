package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ThirdEventPerformer this$0;

    public SaveContinuation(ThirdEventPerformer thirdEventPerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = thirdEventPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so execute reuses this continuation instead of
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
