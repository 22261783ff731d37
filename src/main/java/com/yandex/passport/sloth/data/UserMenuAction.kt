/*
 * User menu action data: a theme exposed as the state, insertion-ordered custom web parameters,
 * and an optional uid and location id.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

internal data class UserMenuAction(
    val theme: SlothDataEnum,
    val customWebParams: LinkedHashMap<String, String>,
    override val uid: Uid?,
    val locationId: Long?
) : SlothDataBase(ActionType.UserMenu), StateProvider, UidProvider {
    override val state get() = theme

    override fun toString() =
        "UserMenu(theme=$theme, customWebParams=$customWebParams, uid=$uid, locationId=$locationId)"
}
