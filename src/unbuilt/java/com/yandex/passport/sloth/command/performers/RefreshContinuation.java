package com.yandex.passport.sloth.command.performers;

public final class RefreshContinuation extends xb.c_2 {
    public Object result;
    public int label;
    public final OpenExternalUrlPerformer this$0;

    public RefreshContinuation(OpenExternalUrlPerformer openExternalUrlPerformer, xb.c_2 completion) {
        super(completion);
        this.this$0 = openExternalUrlPerformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. refresh re-enters its state machine and reads saved
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, this);
    }
}
