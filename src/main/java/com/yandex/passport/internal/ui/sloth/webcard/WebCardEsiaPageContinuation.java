/*
 * Continuation state for EsiaRepository.loadPage. It stores the resume value and re-enters
 * loadPage with itself when resumed.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.social.esia.EsiaRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WebCardEsiaPageContinuation extends ContinuationImpl {

    public final EsiaRepository owner;

    public Object result;

    public int flags;

    public WebCardEsiaPageContinuation(final EsiaRepository owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        // The real arguments are read from this continuation on resume.
        Object o = owner.loadPage(null, 0, this);
        // A suspension marker is passed through unchanged; any other result is boxed before
        // returning.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        } else {
            return com.yandex.passport.common.coroutine.ResultBoxing.box(o);
        }
    }
}
