/*
 * Web URL push data: the url, target uid, push type and a theme that is returned as the state.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

internal data class WebUrlPushAction(
    val url: String,
    override val uid: Uid,
    val theme: SlothDataEnum,
    val pushType: PushType
) : SlothStateData(ActionType.WebUrlPush) {
    override val state get() = theme

    override fun toString() = "WebUrlPush(url=$url, uid=$uid, theme=$theme, pushType=$pushType)"
}
