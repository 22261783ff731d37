/*
 * Input bundling a track id, a parcelable sloth state, a URL and a Uid; toString prints all four
 * under Params.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.data.SlothParcelableData

data class SlothStateParams(
    val trackId: String,
    val state: SlothParcelableData,
    val url: String,
    val uid: Uid
) {
    override fun toString(): String =
        "Params(trackId=$trackId, state=$state, url=$url, uid=$uid)"
}
