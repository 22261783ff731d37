/*
 * Turns a token refresh or removal request for one uid into one of two forms. It can become an
 * Intent for PassportPushRegistrationService or a UidPushAction work item, so the same command
 * serves both delivery paths.
 */
package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.yandex.passport.common.core.Uid

internal class PushRegistrationCommand(
    private val context: Context,
    private val uid: Uid?,
    private val type: Int
) : PushCommand() {

    // Any type other than TYPE_REFRESH_TOKEN removes the token.
    override fun createIntent(): Intent = when (type) {
        // Both branches put the uid, which may be null, under the same key; only intent_type
        // differs.
        TYPE_REFRESH_TOKEN -> Intent(
            context,
            PassportPushRegistrationService::class.java
        ).putExtras(
            bundleOf("intent_type" to "refresh", "uid" to uid)
        )
        else -> Intent(
            context,
            PassportPushRegistrationService::class.java
        ).putExtras(
            bundleOf("intent_type" to "remove", "uid" to uid)
        )
    }

    override fun createWork(): PushProcessor = when (type) {
        // Refresh maps to action code 0, and every other type maps to 1.
        TYPE_REFRESH_TOKEN -> UidPushAction(uid, 0)
        else -> UidPushAction(uid, 1)
    }

    companion object {
        const val TYPE_REFRESH_TOKEN = 0
        const val TYPE_REMOVE_TOKEN = 1
    }
}
