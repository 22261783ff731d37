package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page for a user of [locationId], with [name] and [url]. */
internal data class SlothUserData(
    override val uid: Uid,
    val locationId: Long,
    val theme: SlothDataEnum,
    val name: String,
    val url: String
) : SlothStateData(ActionType.User) {
    override val state get() = theme
}
