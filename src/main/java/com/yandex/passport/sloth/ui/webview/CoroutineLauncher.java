/*
 * Wraps one of three event coroutines behind a no-argument Kotlin function, so it can be handed to
 * callers that expect a plain callback. Each invoke builds a fresh coroutine object around the
 * same host. It launches that object in the stored scope with an empty extra context and default
 * start, then returns Unit at once.
 */
package com.yandex.passport.sloth.ui.webview;

import kotlinx.coroutines.CoroutineScope;

import com.yandex.passport.sloth.ui.SlothUiInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher implements Function0 {
    /**
     * Selects which coroutine runs; it is fixed at construction, so every invoke of one instance
     * launches the same kind.
     */
    public final int action;
    public final CoroutineScope scope;
    public final SlothUiInteractor host;

    public CoroutineLauncher(CoroutineScope scope, SlothUiInteractor host, int action) {
        this.action = action;
        this.scope = scope;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // 0 launches the start event, 1 the cancel event, any other value the default event; none
        // is awaited before returning.
        switch (action) {
            case 0:
                {
                    WebViewStartEventCoroutine block = new WebViewStartEventCoroutine(host);
                    // Default start schedules the block right away; the launched Job is discarded,
                    // so callers can neither cancel nor join it from here.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    WebViewCancelEventCoroutine block = new WebViewCancelEventCoroutine(host);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return Unit.INSTANCE;
                }
            default:
                {
                    WebViewDefaultEventCoroutine block = new WebViewDefaultEventCoroutine(host);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return Unit.INSTANCE;
                }
        }
    }
}
