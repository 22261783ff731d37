package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfirmOwner this$0;

    public ConfirmContinuation(ConfirmOwner confirmOwner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = confirmOwner;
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
