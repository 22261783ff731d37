package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickDataPerformer this$0;

    public DeleteContinuation(ClickDataPerformer clickDataPerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = clickDataPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. execute re-enters its state machine and reads saved
        // state from here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
