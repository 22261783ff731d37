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

    /**
     * The sixteen values the delete screen's relogin passes by position (`DeleteScreen`): its login
     * way ([identifierVariant]), look and progress; none has a slot in this build's properties.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        v0: Boolean, v1: Boolean, v2: Boolean, identifierVariant: com.yandex.passport.api.Language, v4: Boolean,
        v5: Any?, v6: Any?, v7: Any?, v8: Any?, v9: Boolean, v10: Boolean, v11: Any?,
        look: Any?, progress: Any?, v14: Boolean, v15: Boolean,
    ) : this()

    /** The screens' look: the background the router shows behind them (`api.BackgroundColor` is one). */
    data class Appearance(val backgroundProperties: ParcelableFilter?)
}
