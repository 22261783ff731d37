package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page opened with [token]. */
internal data class SlothTokenData(
    override val uid: Uid,
    val theme: SlothDataEnum,
    val token: String
) : SlothStateData(ActionType.Token) {
    override val state get() = theme
}
