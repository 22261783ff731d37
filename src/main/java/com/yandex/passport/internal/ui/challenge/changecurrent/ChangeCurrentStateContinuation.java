package com.yandex.passport.internal.ui.challenge.changecurrent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ChooserBrandingLambda.awaitResult. It stores the last resume value and
 * re-enters awaitResult with itself each time it is resumed.
 */
public final class ChangeCurrentStateContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ChooserBrandingLambda owner;

    public ChangeCurrentStateContinuation(ChooserBrandingLambda chooserBrandingLambda, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chooserBrandingLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resultState is set first, flagging the re-entry as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
