package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adds no methods to Parcelable. ImageSpec returns it as an accent color. It is a progress
 * screen's background (`ProgressProperties.background`): none of its own, or [BackgroundColor].
 */
sealed interface ParcelableFilter : Parcelable

/** Written (the sloth settings name it): no background of the progress screen's own. */
@Parcelize
data object NoBackground : ParcelableFilter
