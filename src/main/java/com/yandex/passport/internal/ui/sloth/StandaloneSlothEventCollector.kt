/*
 * Reacts to values from a sloth flow by finishing the activity, returning a result, showing an
 * error dialog or reporting the event. The mode chosen at construction fixes how every value is
 * cast, so a value of the other kind fails its cast.
 */
package com.yandex.passport.internal.ui.sloth

import activityresults.finishWithResult
import activityresults.toPassportResult
import com.yandex.passport.R
import com.yandex.passport.api.FailureResult
import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import com.yandex.passport.internal.report.reporters.ReportingSource
import com.yandex.passport.sloth.NoArgsMarker
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.ResetAction
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothLoginWish
import com.yandex.passport.sloth.SlothWish
import com.yandex.passport.sloth.describeWish
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.FlowCollector
import util.ParcelUtils

// Mode 0 collects sloth actions, any other mode collects sloth wishes.
internal class StandaloneSlothEventCollector(
    val activity: StandaloneSlothActivity,
    val reporter: EventReporter,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val action = value as SlothAction
                // Only a reset action ends the screen, with result code 666. Every other action is
                // only reported by its toString text.
                if (action == ResetAction.INSTANCE) {
                    activity.setResult(666)
                    activity.finish()
                } else {
                    reporter.reportEvent(action.toString(), ReportingSource.STANDALONE)
                }
            }
            else -> when (val wish = value) {
                // A reload marker finishes the activity without setting any result.
                ReloadMarker.INSTANCE -> activity.finish()
                is SlothLoginWish -> {
                    // A login wish becomes the activity's result, wrapped through ParcelUtils
                    // before finishWithResult hands it back.
                    finishWithResult(activity, ParcelUtils.wrap(toPassportResult(wish)))
                }
                is SlothErrorResult -> {
                    // The session's errors become one SlothErrorException, which is returned as a
                    // FailureResult.
                    val exception = SlothErrorException.fromErrors(wish.errors)
                    finishWithResult(activity, ParcelUtils.wrap(FailureResult(exception)))
                }
                NoArgsMarker.INSTANCE -> {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.passport_fatal_error_dialog_text)
                    builder.setMessage(R.string.passport_error_unknown)
                    // The dialog cannot be cancelled, so the only way out is the button, which
                    // finishes the activity.
                    builder.setCancelable(false)
                    builder.setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ -> activity.finish() }
                    builder.create().show()
                }
                else -> {
                    // Any other value must be a SlothWish, or the cast throws. It is reported by
                    // its describeWish text.
                    reporter.reportEvent(describeWish(wish as SlothWish), ReportingSource.STANDALONE)
                }
            }
        }
    }
}
