package com.yandex.passport.internal.ui.domik.common

/** A sign-in screen that re-checks its input when the user edits one of its fields. */
fun interface TextInputController {
    fun onInputChanged()
}
