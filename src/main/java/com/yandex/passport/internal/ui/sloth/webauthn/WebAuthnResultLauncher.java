/*
 * Coroutine body that reports an activity result. It boxes the captured request code and reads the
 * result intent from the current screen state, then passes both to $onWebAuthnResult and completes
 * with Unit.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import android.content.Intent;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class WebAuthnResultLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $onWebAuthnResult;
    public final int $requestCode;
    /**
     * Compose State whose value the body expects to be this package's State type, the holder of
     * the result intent.
     */
    public final androidx.compose.runtime.State $intentState;

    public WebAuthnResultLauncher(Function2 function2, int i, androidx.compose.runtime.State intentState, Continuation continuation) {
        super(2, continuation);
        this.$onWebAuthnResult = function2;
        this.$requestCode = i;
        this.$intentState = intentState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Boxed because the two-argument callback takes objects, e.g. request code 5 reaches it as
        // Integer 5.
        Integer integer = new Integer($requestCode);
        // The state is read when the body runs, not when the lambda is built. A value that is not
        // the screen's State throws ClassCastException here.
        Intent resultIntent = ((State) $intentState.getValue()).getResultIntent();
        $onWebAuthnResult.invoke(integer, resultIntent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation paramContinuation) {
        // The scope argument is dropped; the copy shares the callback, request code and state
        // holder.
        return new WebAuthnResultLauncher($onWebAuthnResult, $requestCode, $intentState, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject2, Object paramObject3) {
        WebAuthnResultLauncher webAuthnResultLauncher = (WebAuthnResultLauncher) create((CoroutineScope) paramObject2, (Continuation) paramObject3);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded, and invoke always returns Unit.
        webAuthnResultLauncher.invokeSuspend(unit);
        return unit;
    }
}
