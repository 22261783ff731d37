package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adds no methods to Parcelable. ImageSpec returns it as an accent color. It is a progress
 * screen's background (`ProgressProperties.background`): none of its own, or [BackgroundColor].
 */
sealed interface ParcelableFilter : Parcelable

/** No background of the progress screen's own (the sloth settings name it). */
@Parcelize
data object NoBackground : ParcelableFilter
