package com.yandex.passport.common.ui.progress

/** How a sign-in screen shows its progress. */
interface ProgressProperties {
    /** The screen's background (`SlothScreen`); none: the theme's. */
    val background: ProgressBackgroundConfig? get() = null

    companion object {
        /** The library's own progress, for a screen that is given none. */
        val DEFAULT: ProgressProperties = object : ProgressProperties {}
    }
}
