package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetSilentPushConfigMethod
import com.yandex.passport.internal.push.SilentPushProperties

/**
 * Действия для SilentPush, которые зависят от FlagsRepository
 */
class PushSettingsPerformer(
    private val flagsRepository: FlagRepository,
) : MethodPerformer {

    override fun perform(method: BaseMethod): Any {
        method as GetSilentPushConfigMethod
        // Flag values are read on each call and are not cached here.
        val durationMs = flagsRepository[Flags.SILENT_PUSH_DURATION].toLong()
        val displayCodeOnlyForegroundApp =
            flagsRepository[Flags.DISPLAY_CODE_ONLY_FOREGROUND_APP]
        val displayCodeForegroundApp =
            flagsRepository[Flags.DISPLAY_CODE_FOREGROUND_APP]

        // Arguments are positional, so their order must match the SilentPushProperties
        // constructor. Reordering would swap the two display flags.
        return SilentPushProperties(
            durationMs,
            displayCodeOnlyForegroundApp,
            displayCodeForegroundApp
        )
    }

}
