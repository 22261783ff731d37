package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    /**
     * Holds a flag that execute keeps across a suspension point.
     */
    public boolean Z$0;
    public Object result;
    public int label;
    public final ReadyPerformer this$0;

    public WaitContinuation(ReadyPerformer readyPerformer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = readyPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so execute reuses this continuation and its saved flag.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
