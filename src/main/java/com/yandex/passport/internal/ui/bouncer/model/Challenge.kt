/*
 * View state for a web challenge screen: its web case, the account uid and the theme.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ui.challenge.WebCase

internal data class Challenge(
    val webCase: WebCase,
    val uid: Uid,
    val theme: Theme
) : BouncerViewState
