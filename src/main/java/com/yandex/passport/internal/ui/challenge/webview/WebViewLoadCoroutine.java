/*
 * Coroutine body that, once run in a scope, builds a RemoteCommandService for the captured web
 * view, wraps the captured flow with it in a SlothFlowCollector and launches collection of that
 * flow in the scope. create copies the captured values into a fresh instance and stores the
 * receiving scope in suspendArg0, and invokeSuspend reads it back. The body returns as soon as
 * collection is launched, and the collection lives as long as the scope.
 */
package com.yandex.passport.internal.ui.challenge.webview;

import android.webkit.WebView;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import flows.SlothFlowCollector;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Suspend lambda that starts handling the flow's values for the web view in the given scope.
public final class WebViewLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver handed to create; invokeSuspend casts it to CoroutineScope, so create must run
     * first.
     */
    public Object suspendArg0;

    public final Flow scope;
    public final WebView webView;

    public WebViewLoadCoroutine(Flow flow, WebView webView, Continuation continuation) {
        super(2, continuation);
        this.scope = flow;
        this.webView = webView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WebViewLoadCoroutine webViewLoadCoroutine = new WebViewLoadCoroutine(this.scope, this.webView, continuation);
        webViewLoadCoroutine.suspendArg0 = obj;
        return webViewLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope receiver and a Continuation; anything else throws.
        WebViewLoadCoroutine webViewLoadCoroutine = (WebViewLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        webViewLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.suspendArg0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before anything is launched.
        ResultKt.throwOnFailure(obj);
        RemoteCommandService remoteCommandService = new RemoteCommandService(this.webView, null);
        FlowKt.launchIn(new SlothFlowCollector(this.scope, remoteCommandService, 4), coroutineScope);
        return Unit.INSTANCE;
    }
}
