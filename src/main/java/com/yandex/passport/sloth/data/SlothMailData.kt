package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page for the address [mail]. */
internal data class SlothMailData(
    override val uid: Uid,
    val theme: SlothDataEnum,
    val mail: String
) : SlothStateData(ActionType.Mail) {
    override val state get() = theme
}
