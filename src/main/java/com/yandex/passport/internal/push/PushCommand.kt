package com.yandex.passport.internal.push

import android.content.Intent
import com.yandex.passport.common.core.Environment

/** A push registration command, as an intent for the registration service or as work for the coroutine path. */
internal abstract class PushCommand {

    abstract fun createIntent(): Intent

    abstract fun createWork(): PushProcessor

    companion object {
        /** Whether a push is one of the library's own (it names an account), not the host's. */
        @JvmStatic
        fun isPassportCommand(payload: PushPayload): Boolean = payload.uid > 0

        /** Where a push's account is looked for: the environment the push names, else each the library knows. */
        @JvmStatic
        fun environmentsOf(payload: PushPayload): List<Environment> =
            payload.environment?.let { listOf(it) } ?: Environment.values().toList()
    }
}
