package com.yandex.passport.internal.analytics

/** Where a saved account came from ([AnalyticsFromValue]'s text), as the accounts saver is told. */
class AnalyticsFromValueParams(val value: String) {

    companion object {
        /** No source given (a change that no sign-in made). */
        @JvmField
        val EMPTY = AnalyticsFromValueParams("")
    }
}
