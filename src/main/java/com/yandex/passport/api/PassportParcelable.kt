package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adds no methods to Parcelable. ImageSpec returns it as a preview. It is a progress screen's
 * animation (`ProgressProperties.style`): the library's own or a Lottie animation.
 */
sealed interface PassportParcelable : Parcelable

/** The library's own progress indicator (the sloth settings name it). */
@Parcelize
data object DefaultProgressBackground : PassportParcelable

/** A Lottie animation, the raw resource [lottieAnimationResId] (the sloth settings name it). */
@Parcelize
data class LottieProgressBackground(val lottieAnimationResId: Int) : PassportParcelable
