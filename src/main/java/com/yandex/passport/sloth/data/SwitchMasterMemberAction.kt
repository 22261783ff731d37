/*
 * Action data for switching from initialUid to targetUid at a location id, with a token-update
 * flag; the theme doubles as the exposed state.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

internal data class SwitchMasterMemberAction(
    val initialUid: Uid,
    val targetUid: Uid,
    val locationId: Long,
    val isUpdateTokenRequired: Boolean,
    val theme: SlothDataEnum
) : SlothDataBase(ActionType.SwitchMasterMember), StateProvider {
    override val state get() = theme

    override fun toString() =
        "SwitchMasterMember(initialUid=$initialUid, targetUid=$targetUid, locationId=$locationId, " +
            "isUpdateTokenRequired=$isUpdateTokenRequired, theme=$theme)"
}
