/*
 * State requesting a challenge for one uid, carrying the bouncer parameters, the theme and the
 * isCheckAgain flag.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid

internal data class ChallengeRequired(
    val bouncerParameters: BouncerParameters,
    val uid: Uid,
    val theme: Theme,
    val isCheckAgain: Boolean
) : BouncerState
