package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Adds no methods to Parcelable. ImageSpec returns it as a preview. It is a progress screen's
 * animation (`ProgressProperties.style`): the library's own or a Lottie animation.
 */
sealed interface PassportParcelable : Parcelable

/** Written (the sloth settings name it): the library's own progress indicator. */
@Parcelize
data object DefaultProgressBackground : PassportParcelable

/** Written (the sloth settings name it): a Lottie animation, the raw resource [lottieAnimationResId]. */
@Parcelize
data class LottieProgressBackground(val lottieAnimationResId: Int) : PassportParcelable
