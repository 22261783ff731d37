/*
 * Suspend lambda that takes a UrlHolder, keeps only its url string, wraps it in a WebCardUrlState
 * and emits it to a WebCardEventCollector. Both create and invoke build a fresh instance carrying
 * the url, so the holder object itself is not kept.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.url.UrlHolder;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardEventCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WebCardUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public String url;
    public final WebCardEventCollector webCard;

    public WebCardUrlCoroutine(WebCardEventCollector webCardEventCollector, Continuation continuation) {
        super(2, continuation);
        this.webCard = webCardEventCollector;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WebCardUrlCoroutine webCardUrlCoroutine = new WebCardUrlCoroutine(this.webCard, continuation);
        webCardUrlCoroutine.url = ((UrlHolder) value).url;
        return webCardUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the instance directly instead of going through create, with the same result; obj
        // must be a UrlHolder or the cast throws.
        String url = ((UrlHolder) obj).url;
        WebCardUrlCoroutine webCardUrlCoroutine = new WebCardUrlCoroutine(this.webCard, (Continuation) obj2);
        webCardUrlCoroutine.url = url;
        return webCardUrlCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = this.url;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A failed result was rethrown above, so a WebCardUrlState is emitted only on a normal
        // resume, once per invocation.
        this.webCard.emit(new WebCardUrlState(str));
        return Unit.INSTANCE;
    }
}
