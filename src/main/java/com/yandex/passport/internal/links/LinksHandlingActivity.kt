package com.yandex.passport.internal.links

import androidx.activity.ComponentActivity
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.reporters.LinkOpenReporter

/**
 * The sign-in library's links activity (`FeedValueSupplier` 23 reads it), only the members that kind reads:
 * its flags ([q], none until set) and the two values a flag picks between ([l] where it is on, [k_2]
 * otherwise; what they hold, nothing here shows) and the link's reporter ([p], which `MultiTaskCallable` 4 hands
 * its view model; nothing sets it yet). Nothing starts it, so it is in no manifest.
 */
class LinksHandlingActivity : ComponentActivity() {
    var q: FlagRepository? = null
    var l: Any? = null
    var k_2: Any? = null
    internal lateinit var p: LinkOpenReporter
}
