package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.yandex.passport.api.AuthMode

/**
 * The command that keeps the push [token] the host handed in for [platform], as an intent for the
 * registration service or as work (`PushSubscriptionPerformer` makes it).
 */
internal class PushSubscriptionParams(
    private val context: Context,
    private val platform: AuthMode,
    private val token: String?
) : PushCommand() {

    override fun createIntent(): Intent = Intent(context, PassportPushRegistrationService::class.java)
        .putExtras(bundleOf("intent_type" to "subscribe", "platform" to platform.name, "token" to token))

    override fun createWork(): PushProcessor = PlatformPushAction(platform, token)
}
