/*
 * Returns the saved silent push payload when it is a passport command: perform checks the
 * SILENT_PUSH_ENABLED flag, loads the stored raw payload, turns it into a PushPayload through
 * PushAccountSource and reports a get-saved-push event before filtering. A null result means the
 * flag is off, nothing is stored, the source produced nothing, or the payload is not a passport
 * command.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetSavedPushPayloadMethod
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.push.PushCommand
import com.yandex.passport.internal.push.PushPayload
import com.yandex.passport.internal.push.PushPayloadStorage
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.PushSilentGetSavedPushReport
import com.yandex.passport.internal.report.reporters.TrackEventReporter

/**
 * Действия для SilentPush, которые зависят от FlagsRepository, PushPayloadFactory, PushPayloadStorage
 */
internal class SilentPushPerformer(
    private val flagsRepository: FlagRepository,
    private val pushPayloadFactory: PushAccountSource,
    private val pushPayloadStorage: PushPayloadStorage,
    private val silentPushReporter: TrackEventReporter
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any? {
        method as GetSavedPushPayloadMethod
        val isSilentPushEnabled = flagsRepository[Flags.SILENT_PUSH_ENABLED]
        var pushPayload: PushPayload? = null
        // With the flag off, storage and the source are never touched and no event is reported.
        if (isSilentPushEnabled) {
            pushPayload = pushPayloadStorage
                .load()
                ?.let { pushPayloadFactory.create(it) }
                ?.also {
                    // The event is reported for every created payload, whether or not it is a
                    // passport command, and carries the uid, push id, extras and that check's
                    // outcome; takeIf drops non-passport payloads only afterwards.
                    val isPassportCommand = PushCommand.isPassportCommand(it)
                    silentPushReporter.reportVarargEvent(
                        PushSilentGetSavedPushReport.EVENT,
                        KeyValueParam(it.uid),
                        IntParam(it.pushId, 11),
                        PushExtraParam(it.extras, 14),
                        PushFactoryParam(isPassportCommand, 15)
                    )
                }
                ?.takeIf { PushCommand.isPassportCommand(it) }
        }
        return pushPayload
    }

}
