package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page for [region] with [url]. */
internal data class SlothRegionData(
    val region: String,
    override val uid: Uid,
    val url: String
) : SlothDataBase(ActionType.Region), UidProvider
