package com.yandex.passport.sloth.ui

/** The screen's web view could not load [url]: an HTTP or network error [code]. */
data class SlothOtherErrorState(val code: Int, val url: String) : SlothEffect
