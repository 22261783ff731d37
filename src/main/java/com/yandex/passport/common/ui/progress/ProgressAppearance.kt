package com.yandex.passport.common.ui.progress

/**
 * A sign-in screen's progress as the public properties give it: its [animation], [background],
 * [size] and the [delay] before it shows (the delete screen reads it from its properties,
 * `DeleteScreen`).
 */
data class ProgressAppearance(
    val animation: ProgressAnimation,
    val background: ProgressBackground,
    val size: ProgressSize,
    val delay: Long,
)

/** The library's own animation after [value] ms, or the animation resource [value]. */
sealed interface ProgressAnimation
data class DefaultProgressAnimation(val value: Long) : ProgressAnimation
data class CustomProgressAnimation(val value: Int) : ProgressAnimation

/** The theme's background, a colour resource [color] at [alpha], a transparent one or none. */
sealed interface ProgressBackground
data object DefaultProgressBackground : ProgressBackground
data class CustomProgressBackground(val color: Int, val alpha: Float) : ProgressBackground
data object TransparentProgressBackground : ProgressBackground
data object NoProgressBackground : ProgressBackground

/** The library's size, or [value] px wide. */
sealed interface ProgressSize
data object DefaultProgressSize : ProgressSize
data class CustomProgressSize(val value: Int) : ProgressSize
