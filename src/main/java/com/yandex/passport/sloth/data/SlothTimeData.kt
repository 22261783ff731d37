package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page opened at [timestamp]. */
internal data class SlothTimeData(
    val timestamp: Long,
    override val uid: Uid,
    val theme: SlothDataEnum
) : SlothStateData(ActionType.Time) {
    override val state get() = theme
}
