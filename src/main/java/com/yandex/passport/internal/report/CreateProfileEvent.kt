package com.yandex.passport.internal.report

/**
 * The create-profile flow's report events, beside [CreateButtonClickReport] (the bouncer's master
 * chooser reports [PASSPORT_BOUNCER_MASTER_CHOOSER_SHOWN] when it first shows).
 */
object CreateProfileEvent {
    /** The report event "create_profile.master_chooser_shown". */
    @JvmField
    val PASSPORT_BOUNCER_MASTER_CHOOSER_SHOWN = ReportEventBase(null, "create_profile.master_chooser_shown")
}
