package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account option page named by [option]; [flag] never travels in a parcel. */
internal data class SlothOptionData(
    val option: String,
    override val uid: Uid,
    val theme: SlothDataEnum,
    val flag: Boolean
) : SlothStateData(ActionType.Option) {
    override val state get() = theme
}
