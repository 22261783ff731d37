/*
 * Runs one of two activity callbacks selected by kind: 0 handles a back press, and every other
 * value opens a Uri. The back path reports CANCELED for activity.uid before re-dispatching the
 * press. The open path sets activity.isRostelApp from the package of the resolved handler and
 * reports APPLICATION or BROWSER as the target. It then starts the view intent and passes
 * ActivityNotFoundException to the activity.
 */
package com.yandex.passport.internal.social.esia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import com.yandex.passport.internal.report.reporters.QueryHost as EsiaBindStatus
import com.yandex.passport.internal.report.reporters.ChooserMarkerExt as EsiaOpenTarget
import app.passport.misc.findActivity

class EsiaBindActivityLambda(
    private val activity: EsiaBindActivity,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> onBack(it as OnBackPressedCallback)
        else -> openUrl(it as Uri)
    }

    private fun onBack(callback: OnBackPressedCallback) {
        activity.reporter().reportResult(
            activity.uid,
            EsiaBindStatus.CANCELED,
            null
        )
        // Disabling this callback before dispatching stops onBackPressed from calling it again in
        // an endless loop.
        callback.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun openUrl(uri: Uri) {
        val uid = activity.uid
        val intent = Intent(
            Intent.ACTION_VIEW,
            uri
        )
        val component = intent.resolveActivity(activity.packageManager)
        // This is false when no activity resolves, because a null component never equals the
        // package string.
        activity.isRostelApp = component?.packageName == "ru.rostel"
        activity.reporter()
            .reportUidOptional(
                uid,
                activity.isRostelApp.let { isApp ->
                    if (isApp == null)
                        null
                    else if (isApp)
                        EsiaOpenTarget.APPLICATION
                    else
                        EsiaOpenTarget.BROWSER
                }
            )
        try {
            activity.findActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.onActivityNotFound(e)
        }
    }
}
