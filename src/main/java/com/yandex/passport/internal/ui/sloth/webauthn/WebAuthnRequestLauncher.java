/*
 * Coroutine body that hands one captured request to the RegisterWebAuthNViewModel store.
 * invokeSuspend casts the WebAuthnState2 to WebAuthnWish, passes it to store.accept, and finishes
 * with Unit without suspending.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WebAuthnRequestLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegisterWebAuthNViewModel $component;
    public final WebAuthnState2 $request;

    public WebAuthnRequestLauncher(RegisterWebAuthNViewModel registerWebAuthNViewModel, WebAuthnState2 webAuthnState2, Continuation continuation) {
        super(2, continuation);
        this.$component = registerWebAuthNViewModel;
        this.$request = webAuthnState2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A request that does not also implement WebAuthnWish throws ClassCastException here, and
        // nothing reaches the store.
        $component.store.accept((WebAuthnWish) $request);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation paramContinuation) {
        // The scope argument is not kept, since the body never uses it; the copy shares the same
        // view model and request.
        return new WebAuthnRequestLauncher($component, $request, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject2, Object paramObject3) {
        WebAuthnRequestLauncher webAuthnRequestLauncher = (WebAuthnRequestLauncher) create((CoroutineScope) paramObject2, (Continuation) paramObject3);
        Unit unit = Unit.INSTANCE;
        // Each invoke produces one more accept call with the same request; its own return is
        // always Unit.
        webAuthnRequestLauncher.invokeSuspend(unit);
        return unit;
    }
}
