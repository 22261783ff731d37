package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OpenExternalUrlPerformer this$0;

    public RefreshContinuation(OpenExternalUrlPerformer openExternalUrlPerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = openExternalUrlPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. execute re-enters its state machine and reads saved
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
