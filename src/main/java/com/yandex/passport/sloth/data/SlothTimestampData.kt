package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page as of [timestamp]. */
internal data class SlothTimestampData(
    val timestamp: Long,
    override val uid: Uid,
    val theme: SlothDataEnum
) : SlothStateData(ActionType.Timestamp) {
    override val state get() = theme
}
