/*
 * A single callback type that serves two roles chosen by kind: kind 0 treats the value as a URL
 * string and opens it with a VIEW intent, and any other kind treats it as an Exception and
 * finishes the activity with it.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.content.Intent
import android.net.Uri
import com.yandex.passport.internal.util.startActivitySafely
import ui.helpers.ViewHelpers
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity as LogoutComposeActivity

class LogoutComposeCallback(
    private val activity: LogoutComposeActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val url = value as String
                activity.startActivitySafely(Intent("android.intent.action.VIEW", Uri.parse(url)))
                Unit
            }
            else -> {
                val e = value as Exception
                ViewHelpers.finishWithException(activity, e)
                Unit
            }
        }
    }
}
