/*
 * Holds what the badge loader and cache helpers share: dispatchers, clock, reporter, a private
 * "badges" preferences file holding the last_update time, and the cached answer file under
 * filesDir.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.JsonReporter
import java.io.File

internal class BadgesStorage(
    context: Context,
    val dispatchers: CoroutineDispatchers,
    @JvmField val timeProvider: Clock,
    @JvmField val badgesReporter: JsonReporter
) {

    @JvmField internal val sharedPreferences = context.getSharedPreferences(
        "badges",
        Context.MODE_PRIVATE
    )

    @JvmField internal val file: File = File(
        context.filesDir,
        "badges"
    )

}
