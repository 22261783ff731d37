package com.yandex.passport.internal.properties

import com.yandex.passport.api.ParcelableFilter

/**
 * How the sign-in screens look, as their users read it: whether social sign-in is offered
 * ([isSocialAllowed]), whether the router's background is switched while the bouncer is in front
 * ([switchBackground]), and the screens' [appearance].
 */
data class VisualProperties(
    val isSocialAllowed: Boolean = true,
    val switchBackground: Boolean = false,
    val appearance: Appearance? = null,
) {
    /** The screens' look: the background the router shows behind them (`api.BackgroundColor` is one). */
    data class Appearance(val backgroundProperties: ParcelableFilter?)
}
