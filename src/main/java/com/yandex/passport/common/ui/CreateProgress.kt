package com.yandex.passport.common.ui

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * The platform's spinning indicator at [alpha] (the web layout makes its progress with it).
 * [progressProperties] and [background] name no other look here.
 */
@Suppress("UNUSED_PARAMETER")
fun createProgress(activity: Activity, progressProperties: ProgressProperties, background: ParcelableFilter?, alpha: Float): View {
    val progress = ProgressBar(z5.a_2.S(activity, 0))
    progress.isIndeterminate = true
    progress.alpha = alpha
    return progress
}
