// Selector 1 of SchemeMapperFunction: made only by app/ad/screen/DispatchTaskMerged kind 19 (the
// rating prompt's check of when it was last shown: a Maybe, reactive.ObservableWrapper kind 0, over
// CallbackAdapter kind 23), which is out of the build. It joins SchemeMapperFunction's `when`
// with its maker (README, "Files out of the build").
package com.yandex.passport.sloth.url

import app.driving.summary.CallbackAdapter
import reactive.ObservableWrapper
import org.joda.time.Instant

internal fun unbuiltSchemeMapping(selector: Int, input: Any?): Any? {
    when (selector) {
        1 -> {
            val lastShown = input as Instant
            return ObservableWrapper(
                0,
                CallbackAdapter(23, lastShown)
            )
        }
        else -> throw IllegalArgumentException("No mapping of selector $selector")
    }
}
