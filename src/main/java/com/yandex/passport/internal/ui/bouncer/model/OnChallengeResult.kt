/*
 * An effect carrying the boolean result of a challenge for one Uid, along with the Theme.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid

data class OnChallengeResult(
    val uid: Uid,
    val result: Boolean,
    val theme: Theme
) : BouncerEffect
