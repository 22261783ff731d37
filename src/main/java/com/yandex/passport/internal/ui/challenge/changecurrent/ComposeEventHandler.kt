/*
 * Handles one of two callbacks from the activity's content, chosen by kind.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.content.Intent
import android.net.Uri
import com.yandex.passport.internal.util.startActivitySafely
import ui.helpers.ViewHelpers
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivity as SetCurrentComposeActivity

class ComposeEventHandler(private val activity: SetCurrentComposeActivity, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when(kind) {
            0 -> {
                // For kind 0 the argument must be a URL string, which is opened by whatever
                // handles ACTION_VIEW for that URI.
                val it = p1 as String
                activity.startActivitySafely(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(it)
                    )
                )
                Unit
            }
            else -> {
                // Every other kind expects an Exception and finishes the activity with it. An
                // argument of another type throws ClassCastException.
                val e = p1 as Exception
                ViewHelpers.finishWithException(activity, e)
                Unit
            }
        }
    }
}
