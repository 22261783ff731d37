/*
 * Holds the arguments of Utils.ChallengeWebView and replays them when Compose calls back with a
 * composer and a changed mask. The incoming mask is ignored. Fresh flags come from the stored
 * value with its lowest bit set, passed through updateChangedFlags, so the restarted call is
 * forced to run.
 */
package com.yandex.passport.internal.ui.challenge.webview;

import kotlinx.coroutines.flow.Flow;

import app.parcel.reader.Utils;

import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.UrlChecker;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the challenge web view composable with the captured arguments.
public final class WebViewResultAction implements Function2 {
    public final int $$changed;
    public final EventReporter $analytics;
    public final UrlChecker $errorHandler;
    public final Function1 $result;
    /**
     * Flow forwarded as the fourth argument of Utils.ChallengeWebView; this class never collects
     * it.
     */
    public final Flow $sheet;
    public final ChallengeWebViewParams $uiAction;

    public WebViewResultAction(ChallengeWebViewParams challengeWebViewParams, EventReporter eventReporter, UrlChecker errorHandler, Flow sheet, Function1 result, int changed) {
        this.$uiAction = challengeWebViewParams;
        this.$analytics = eventReporter;
        this.$errorHandler = errorHandler;
        this.$sheet = sheet;
        this.$result = result;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags of 0 become 1 before the adjustment, so the restart forces the call to run.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChallengeWebViewParams challengeWebViewParams = this.$uiAction;
        EventReporter eventReporter = this.$analytics;
        UrlChecker errorHandler = this.$errorHandler;
        Flow sheet = this.$sheet;
        Function1 result = this.$result;
        Utils.ChallengeWebView(challengeWebViewParams, eventReporter, errorHandler, sheet, result, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
