/*
 * Turns bouncer-screen data, results and state snapshots into typed report events, passed to the
 * inherited reportVarargEvent and reportParams, with reporting tied to the bouncerReporting flag.
 * reportData sends a Launch event, while reportResult and reportState send Render events. Only
 * reportState keeps state: lastProperties lets each snapshot carry the login properties just on
 * the first call and after a change.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.Launch
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.Render
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.ui.bouncer.model.BackAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2
import com.yandex.passport.internal.ui.bouncer.model.DismissAction
import com.yandex.passport.internal.ui.bouncer.model.ErrorTagged
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import com.yandex.passport.internal.ui.bouncer.model.OpenUrl
import com.yandex.passport.internal.ui.bouncer.model.RetryAction
import com.yandex.passport.internal.ui.bouncer.model.Success

internal class BouncerReporter(
    eventReporter: com.yandex.passport.internal.report.EventReporter,
    private val feature: FeatureFlags,
    private val accountsRetriever: SynchronizedAccountProvider
) : TypedHolder(eventReporter) {

    override fun isReportingEnabled(): Boolean =
        feature.bouncerReporting

    /**
     * Only reportState reads and writes this; it holds the login properties of the latest state
     * whose properties differed from the previous one.
     */
    private var lastProperties: LoginProperties? = null

    fun reportData(data: FallbackState) {
        reportVarargEvent(
            Launch.instance,
            KeyValueParam(data.properties, false),
            PushExtraParam(data.canGoBack),
            PushFactoryParam(data.isRelogin, 20),
            PushFactoryParam(data.forceNative, 8)
        )
    }

    fun reportResult(result: BouncerResult) {
        // Each branch sends Render with the result itself as a PushExtraParam; ExceptionResult
        // also adds its throwable, and Success adds its loginAction.
        when (result) {
            is ExceptionResult ->
                reportVarargEvent(Render.instance, PushExtraParam(result), ErrorParam(result.throwable))

            is Success ->
                reportVarargEvent(Render.instance, PushExtraParam(result), PushFactoryParam(result.loginAction))

            DismissAction.INSTANCE, RetryAction.INSTANCE, BackAction.INSTANCE, is OpenUrl, is ErrorTagged ->
                reportVarargEvent(Render.instance, PushExtraParam(result))
        }
    }

    fun reportState(state: BouncerState2) {
        // Computed before lastProperties is overwritten below, so the comparison is against the
        // previously reported properties.
        val isCopy = lastProperties == state.loginProperties

        val params = mutableListOf<ReportParam>(
            PushExtraParam(state.uiState),
            PushExtraParam(state.result),
            PushExtraParam(state.bouncerParameters),
            PushExtraParam(state.challengeState)
        )

        // Login properties are attached on the first report and whenever they change.
        val properties1 = lastProperties
        val properties2 = state.loginProperties
        // Trace: a first state with P adds KeyValueParam(P, false); a later state with the same P
        // adds nothing; a following state with Q adds KeyValueParam(Q, true).
        when {
            properties1 == null -> {
                params.add(KeyValueParam(properties2, false))
            }

            !isCopy -> {
                params.add(KeyValueParam(properties2, true))
            }
        }

        reportParams(Render.instance, params)

        // The write happens after reportParams, so the check above used the prior value; an
        // unchanged value needs no write.
        if (!isCopy) {
            lastProperties = state.loginProperties
        }
    }
}
