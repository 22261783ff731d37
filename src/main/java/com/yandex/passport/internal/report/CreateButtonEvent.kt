package com.yandex.passport.internal.report

/**
 * Written (in no file; the roundabout's create-profile row reports [SHOW] when it first shows): the
 * create-profile button's report events, beside [CreateButtonClickReport].
 */
object CreateButtonEvent {
    /** The report event "create_profile.button_show". */
    @JvmField
    val SHOW = ReportEventBase(null, "create_profile.button_show")
}
