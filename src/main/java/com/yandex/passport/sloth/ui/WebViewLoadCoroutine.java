/*
 * Suspend lambda that, given a CoroutineScope, starts collecting a source flow in that scope and
 * hands each value to a WebViewFlowCoroutine bound to the web view and UI component. create keeps
 * the scope on a new instance. invokeSuspend only launches the collection and returns Unit without
 * waiting for it to finish.
 */
package com.yandex.passport.sloth.ui;

import android.webkit.WebView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class WebViewLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SlothUiComponent component;
    public Object scope;
    public final Flow source;
    public final WebView webView;

    public WebViewLoadCoroutine(Flow source, WebView webView, SlothUiComponent slothUiComponent, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.webView = webView;
        this.component = slothUiComponent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WebViewLoadCoroutine webViewLoadCoroutine = new WebViewLoadCoroutine(this.source, this.webView, this.component, continuation);
        webViewLoadCoroutine.scope = value;
        return webViewLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This is the scope passed to invoke and stored by create, so the collection is tied to
        // the caller's scope, not to this coroutine.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WebViewFlowCoroutine webViewFlowCoroutine = new WebViewFlowCoroutine(this.webView, this.component, null);
        Flow routerFlow = this.source;
        // Runs the action for each emitted value within the given scope
        FlowKt.launchIn(new flows.SlothFlowCollector(routerFlow, webViewFlowCoroutine, 4), coroutineScope);
        // The Job returned by launchIn is discarded, so collection ends only when coroutineScope
        // is cancelled or the flow completes.
        return Unit.INSTANCE;
    }
}
