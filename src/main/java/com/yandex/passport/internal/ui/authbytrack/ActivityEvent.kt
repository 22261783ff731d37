package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.internal.ui.ErrorWithCause

/**
 * The sign-in by track's error mapper (`AuthByTrackViewModel.errorMapper` makes it, under R8's
 * name). [messages] pairs the error codes that the screen has a text for with
 * that text's resource; [map] gives a failure the code that its message names where the screen
 * knows it, else "unknown error".
 */
internal class ActivityEvent {

    val messages = HashMap<String, Int>()

    fun map(throwable: Throwable): ErrorWithCause {
        val code = throwable.message?.takeIf { it in messages } ?: UNKNOWN_ERROR
        return ErrorWithCause(code, throwable)
    }

    private companion object {
        const val UNKNOWN_ERROR = "unknown error"
    }
}
