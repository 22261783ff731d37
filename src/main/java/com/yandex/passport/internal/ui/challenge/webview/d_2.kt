package com.yandex.passport.internal.ui.challenge.webview

import app.metro.scheme2.SchemeId
import app.parcel.LanguageCode
import app.scheme2.AppState
import app.scheme2.SchemeDescription
import app.metro.scheme2.StyleId

/**
 * R8's four-value lambda merged into the sign-in package (`d_2(a, b, c, d, kind)`).
 * Kind 1 (`app.di.MultiTaskCallable` 6, another scheme or version shown): the scheme state (argument)
 * takes the description of scheme [a] at version [b] in language [c] and style [d].
 */
class d_2(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        1 -> (argument as AppState).copy(scheme = SchemeDescription(a as SchemeId, b as String?, c as LanguageCode?, d as StyleId?))
        else -> throw IllegalArgumentException("d_2 kind $kind")
    }
}
