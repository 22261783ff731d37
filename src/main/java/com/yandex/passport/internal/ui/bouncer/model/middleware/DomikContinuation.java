/*
 * Keeps the suspended state of DomikMiddleware.startDomik, including a DomikState saved across the
 * suspension, and calls startDomik again with itself when resumed.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.ui.domik.DomikState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DomikContinuation extends ContinuationImpl {

    public final DomikMiddleware owner;
    public DomikState domikState;
    public Object result;
    public int label;

    public DomikContinuation(DomikMiddleware domikMiddleware, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = domikMiddleware;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startDomik(null, this);
    }
}
