/*
 * Finishes the compose activity with a fixed result code when the result is the reset action. Any
 * other result is only reported, by its string form, as a standalone event.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import com.yandex.passport.internal.report.reporters.ReportingSource
import com.yandex.passport.sloth.ResetAction
import com.yandex.passport.sloth.SlothResult

internal class SlothComposeResultHandler(
    private val activity: StandaloneSlothComposeActivity,
    private val reporter: EventReporter
) {
    suspend operator fun invoke(
        result: SlothResult
    ) {
        if (result == ResetAction.INSTANCE) {
            // The code is set before finish so that the caller receives it.
            activity.setResult(
                666
            )
            activity.finish()
        } else {
            reporter.reportEvent(
                event = result.toString(),
                source = ReportingSource.STANDALONE
            )
        }
    }
}
