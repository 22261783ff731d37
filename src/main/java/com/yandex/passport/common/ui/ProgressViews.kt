package com.yandex.passport.common.ui

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.properties.ProgressProperties

/** The progress that the sign-in screens show while they wait: the platform's spinning indicator. */
internal object ProgressViews {

    /** Makes the progress view in [scope] (a layout that takes the views made in it). */
    fun createProgressView(scope: u8.b_2, activity: Activity, progressProperties: ProgressProperties, theme: Theme): View {
        val progress = ProgressBar(z5.a_2.S(activity, 0))
        progress.isIndeterminate = true
        if (scope is r8.a_2) scope.a(progress)
        return progress
    }

    /**
     * Makes a horizontal progress bar in [scope] (the linear loading screen's): at [progress] (0 to 1)
     * or, where [indeterminate], moving without a value.
     */
    fun createLinearProgressView(
        scope: u8.b_2,
        activity: Activity,
        progressProperties: ProgressProperties,
        theme: Theme,
        progress: Float,
        indeterminate: Boolean,
    ): View {
        val bar = ProgressBar(z5.a_2.S(activity, 0), null, android.R.attr.progressBarStyleHorizontal)
        bar.isIndeterminate = indeterminate
        bar.progress = (progress * bar.max).toInt()
        if (scope is r8.a_2) scope.a(bar)
        return bar
    }
}
