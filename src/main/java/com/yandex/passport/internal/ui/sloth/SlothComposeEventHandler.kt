/*
 * Turns each wish from the sloth flow into an action on the compose activity. The action is one of
 * these: finishing the activity, returning a wrapped passport result, showing a blocking error
 * dialog, or just reporting the wish. The when branches are tried in order, so a wish that matches
 * an earlier check never reaches a later one. Anything left unmatched is only sent to the
 * reporter, tagged with the standalone source.
 */
package com.yandex.passport.internal.ui.sloth

import activityresults.finishWithResult
import activityresults.toPassportResult
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.FailureResult
import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import com.yandex.passport.internal.report.reporters.ReportingSource
import com.yandex.passport.sloth.NoArgsMarker
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.describeWish
import com.yandex.passport.sloth.SlothLoginWish
import com.yandex.passport.sloth.SlothWish
import util.ParcelUtils

internal class SlothComposeEventHandler(
    private val activity: StandaloneSlothComposeActivity,
    private val reporter: EventReporter
) {
    suspend operator fun invoke(event: SlothWish) {
        when {
            // A reload wish closes the activity without setting a result here.
            event is ReloadMarker -> {
                activity.finish()
            }

            event is SlothLoginWish -> {
                // The login wish is converted to a passport result and parcel-wrapped before it
                // goes back through the activity result.
                finishWithResult(
                    activity,
                    ParcelUtils.wrap(toPassportResult(event))
                )
            }

            // This is an equality check against the singleton instance, not a type check.
            event == NoArgsMarker.INSTANCE -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.passport_fatal_error_dialog_text)
                builder.setMessage(R.string.passport_error_unknown)
                // The dialog can't be dismissed without pressing its button
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ ->
                    activity.finish()
                }
                builder.create().show()
            }

            // All errors carried by the result are folded into one exception inside a failure
            // result.
            event is SlothErrorResult -> {
                finishWithResult(
                    activity,
                    ParcelUtils.wrap(
                        FailureResult(
                            SlothErrorException.fromErrors(event.errors)
                        )
                    )
                )
            }

            else -> {
                reporter.reportEvent(
                    describeWish(event),
                    ReportingSource.STANDALONE
                )
            }
        }
    }
}
