/*
 * Captures every argument of the challenge web view composable and, when Compose calls it back
 * with a composer and a changed mask, passes them unchanged to ViewHelpers.renderChallengeWebView.
 * Only the changed flags are altered on the way: the stored value gets its lowest bit set and then
 * goes through updateChangedFlags, while the dirty mask is passed on as stored. The instance is
 * immutable, so each callback redraws with the same captured values.
 */
package com.yandex.passport.internal.ui.challenge.webview;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.ui.common.web.UrlChecker;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.helpers.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the challenge web view composable with the captured arguments; both kinds do the same.
public final class ChallengeWebViewAction implements Function2 {
    /**
     * Chooses the switch branch: 0 takes the first case and any other value takes the default.
     */
    public final int $kind;
    /**
     * Changed flags recorded when the instance is built; invoke derives fresh flags from this
     * value on every call, never from the incoming integer.
     */
    public final int $$changed;
    /**
     * Passed through as the final argument without change.
     */
    public final int $$dirty;
    public final EventReporter $analytics;
    public final ChallengeWebViewParams $uiAction;
    public final boolean $cancelable;
    public final UrlChecker $errorHandler;
    public final Function1 $onHideRequest;
    public final Function1 $onJsResult;
    public final ProgressProperties $progress;
    public final Function1 $result;

    /**
     * Argument order differs from field order: the three callbacks arrive as onJsResult,
     * onHideRequest, result, and the ints as changed, dirty, kind, so swapping them at a call site
     * still compiles but mixes up behaviour.
     */
    public ChallengeWebViewAction(ChallengeWebViewParams challengeWebViewParams, EventReporter eventReporter, UrlChecker errorHandler, ProgressProperties progressProperties, Function1 onJsResult, Function1 onHideRequest, Function1 result, boolean cancelable, int changed, int dirty, int kind) {
        this.$kind = kind;
        this.$uiAction = challengeWebViewParams;
        this.$analytics = eventReporter;
        this.$errorHandler = errorHandler;
        this.$progress = progressProperties;
        this.$onJsResult = onJsResult;
        this.$onHideRequest = onHideRequest;
        this.$result = result;
        this.$cancelable = cancelable;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit forces the restarted call to run instead of skipping; for
                // example a stored 0b100 becomes 0b101 before updateChangedFlags adjusts it.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChallengeWebViewParams challengeWebViewParams = this.$uiAction;
                EventReporter eventReporter = this.$analytics;
                UrlChecker errorHandler = this.$errorHandler;
                ProgressProperties progressProperties = this.$progress;
                Function1 onJsResult = this.$onJsResult;
                Function1 onHideRequest = this.$onHideRequest;
                Function1 result = this.$result;
                boolean cancelable = this.$cancelable;
                int dirty = this.$$dirty;
                ViewHelpers.renderChallengeWebView(challengeWebViewParams, eventReporter, errorHandler, progressProperties, onJsResult, onHideRequest, result, cancelable, composer, updatedChanged, dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChallengeWebViewParams challengeWebViewParams = this.$uiAction;
                EventReporter eventReporter = this.$analytics;
                UrlChecker errorHandler = this.$errorHandler;
                ProgressProperties progressProperties = this.$progress;
                Function1 onJsResult = this.$onJsResult;
                Function1 onHideRequest = this.$onHideRequest;
                Function1 result = this.$result;
                boolean cancelable = this.$cancelable;
                int dirty = this.$$dirty;
                ViewHelpers.renderChallengeWebView(challengeWebViewParams, eventReporter, errorHandler, progressProperties, onJsResult, onHideRequest, result, cancelable, composer, updatedChanged, dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
