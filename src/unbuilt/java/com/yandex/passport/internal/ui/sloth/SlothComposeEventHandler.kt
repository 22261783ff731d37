package com.yandex.passport.internal.ui.sloth

import activityresult.ActivityResults
import com.yandex.passport.R
import com.yandex.passport.api.ApiErrorResult
import com.yandex.passport.api.exception.ApiException
import com.yandex.passport.internal.report.reporters.EventReporter
import com.yandex.passport.internal.report.reporters.ReportingSource
import com.yandex.passport.sloth.NoArgsMarker
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothEventFormatter
import com.yandex.passport.sloth.SlothLoginWish
import com.yandex.passport.sloth.SlothWish
import passportresult.ResultConversions

internal class SlothComposeEventHandler(
    private val activity: StandaloneSlothComposeActivity,
    private val reporter: EventReporter
) {
    suspend operator fun invoke(event: SlothWish) {
        // Branches are tried in order and only the first match runs.
        when {
            // Finishes without setting a result here.
            event is ReloadMarker -> {
                activity.finish()
            }

            event is SlothLoginWish -> {
                ActivityResults.finishWithResult(
                    activity,
                    ResultConversions.toActivityResult(ActivityResults.toResult(event))
                )
            }

            // The error dialog closes the activity only through its button.
            event == NoArgsMarker -> {
                val builder = M3.j_2(activity)
                builder.x(R.string.passport_fatal_error_dialog_text)
                builder.v(R.string.passport_error_unknown)
                // The dialog can't be dismissed without pressing its button
                (builder.d as j.d_2).m = false
                builder.w(R.string.passport_fatal_error_dialog_button) { _, _ ->
                    activity.finish()
                }
                builder.o().show()
            }

            // All collected errors go into one ApiException, which is returned as the activity
            // result.
            event is SlothErrorResult -> {
                ActivityResults.finishWithResult(
                    activity,
                    ResultConversions.toActivityResult(
                        ApiErrorResult(
                            apiException = ApiException.fromErrors(event.errors)
                        )
                    )
                )
            }

            else -> {
                // Unhandled wishes are only logged, and the activity keeps running.
                reporter.reportEvent(
                    message = SlothEventFormatter.format(event),
                    reportingSource = ReportingSource.STANDALONE
                )
            }
        }
    }
}
