package com.yandex.passport.legacy

import android.widget.TextView
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.analytics.AnalyticsTracker

/**
 * A legal text's links: the addresses of the four documents whose taps are reported, the flow's
 * reporter, the view that shows the text (its context opens a tapped page) and the theme of that
 * page (`util/LegalLinkMovementMethod` reads it).
 */
class LegalLinks(
    val eula: String?,
    val confidential: String?,
    val moneyEula: String?,
    val taxiEula: String?,
    val statefulReporter: AnalyticsTracker,
    val linkView: TextView,
    val theme: Theme,
)
