package com.yandex.passport.common.ui

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * A progress view made in a layout (the plus-devices helper's `RoundaboutViewFactory` builds its
 * progress with [build]).
 */
internal object ViewBuilders {

    /**
     * A spinning indicator in [scope] (handed to it when it takes the views made in it), moving
     * without a value where [indeterminate], else at [progress] (0 to 1). [progressProperties] and
     * [flags] name no other look here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun build(scope: u8.b_2, activity: Activity, progressProperties: ProgressProperties?, indeterminate: Boolean, progress: Float, flags: Int): View {
        val bar = ProgressBar(z5.a_2.S(activity, 0))
        bar.isIndeterminate = indeterminate
        bar.progress = (progress * bar.max).toInt()
        if (scope is r8.a_2) scope.a(bar)
        return bar
    }
}
