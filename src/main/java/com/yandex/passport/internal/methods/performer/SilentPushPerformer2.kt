/*
 * Handles a silent push that asks to delete a saved push. The stored bundle is turned into a push
 * payload. Only when its id equals the requested message id are the saved payloads cleared and a
 * deletion report sent. The Result is always a success that carries whether anything was cleared.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.SilentPushMethod
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.push.PushPayloadStorage
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.PushSilentDeleteSavedPushReport
import com.yandex.passport.internal.report.reporters.TrackEventReporter

internal class SilentPushPerformer2(
    private val pushPayloadFactory: PushAccountSource,
    private val pushPayloadStorage: PushPayloadStorage,
    private val silentPushReporter: TrackEventReporter,
) : MethodPerformer<SilentPushMethod> {

    override fun perform(request: SilentPushMethod): Result<Boolean> {
        val pushMessageId = request.handlerArgument.value
        val bundle = pushPayloadStorage.getBundle()
        // If no bundle is stored or the ids differ, deleted stays false and nothing is cleared.
        val deleted = bundle
            ?.let { pushPayloadFactory.create(it) }
            ?.takeIf { it.id == pushMessageId }
            ?.also { pushPayloadStorage.getSavedPayloads().clear() }
            ?.let { true } ?: false

        if (deleted) {
            silentPushReporter.reportVarargEvent(PushSilentDeleteSavedPushReport, IntParam(pushMessageId, 11))
        }

        return Result.success(deleted)
    }
}
