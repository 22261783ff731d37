package com.yandex.passport.internal.report

/**
 * The create-profile button's report events, beside [CreateButtonClickReport] (the roundabout's
 * create-profile row reports [SHOW] when it first shows).
 */
object CreateButtonEvent {
    /** The report event "create_profile.button_show". */
    @JvmField
    val SHOW = ReportEventBase(null, "create_profile.button_show")
}
