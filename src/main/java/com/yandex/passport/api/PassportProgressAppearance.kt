package com.yandex.passport.api

/*
 * The public forms of a sign-in screen's progress and window, which the relogin's login properties
 * carry (the delete screen's relogin names them, `DeleteScreen`).
 */

/** How the progress is animated: the library's own after [value] ms, or the animation resource [value]. */
sealed interface PassportProgressAnimation
data class PassportDefaultProgressAnimation(val value: Long) : PassportProgressAnimation
data class PassportCustomProgressAnimation(val value: Int) : PassportProgressAnimation

/** What the progress is drawn on. */
sealed interface PassportProgressBackground
data object PassportDefaultProgressBackground : PassportProgressBackground
data class PassportCustomProgressBackground(val color: Int, val alpha: Float) : PassportProgressBackground
data object PassportTransparentProgressBackground : PassportProgressBackground
data object PassportNoProgressBackground : PassportProgressBackground

/** How large the progress is drawn. */
sealed interface PassportProgressSize
data object PassportDefaultProgressSize : PassportProgressSize
data class PassportCustomProgressSize(val value: Int) : PassportProgressSize

/** How a sign-in screen comes in: the library's own animation. */
sealed interface PassportAnimation
data object PassportDefaultAnimation : PassportAnimation

/** The sign-in screens' window. */
enum class PassportWindowMode { FULLSCREEN }
