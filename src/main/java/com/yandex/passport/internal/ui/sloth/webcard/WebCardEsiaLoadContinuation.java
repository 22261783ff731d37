/*
 * Continuation state for EsiaRepository.loadResult. It stores the resume value and re-enters
 * loadResult with itself.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.social.esia.EsiaRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebCardEsiaLoadContinuation extends ContinuationImpl {

    public final EsiaRepository owner;

    public Object result;

    public int flags;

    public WebCardEsiaLoadContinuation(final EsiaRepository owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resume so loadResult picks up its saved state.
        flags |= Integer.MIN_VALUE;
        return owner.loadResult(this);
    }
}
