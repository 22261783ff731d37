/*
 * Coroutine body that fetches a token for the captured Uid. Each run asks the component's
 * fetcherFactory for a fetcher and returns fetchToken($uid) as the body's result.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import com.yandex.passport.common.core.Uid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WebAuthnTokenFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAuthnComponentWrapper $component;
    public final Uid $uid;

    public WebAuthnTokenFetcher(WebAuthnComponentWrapper webAuthnComponentWrapper, Uid uid, Continuation continuation) {
        super(2, continuation);
        this.$component = webAuthnComponentWrapper;
        this.$uid = uid;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // get() is called on every run, not once at construction, so each run uses whatever the
        // factory supplies at that time.
        return $component.fetcherFactory.get().fetchToken($uid);
    }

    @Override
    public final Continuation create(Object obj, Continuation paramContinuation) {
        return new WebAuthnTokenFetcher($component, $uid, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        // Unlike the sibling bodies that return Unit, invoke returns the fetched value straight
        // from invokeSuspend.
        return ((WebAuthnTokenFetcher) create((CoroutineScope) paramObject1, (Continuation) paramObject2)).invokeSuspend(Unit.INSTANCE);
    }
}
