/*
 * Identifies one upgrade attempt by its uid and the AccountUpgrader that started it.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.upgrader.AccountUpgrader as UpgradeSource

internal data class AccountUpgradeRequest(val uid: Uid, val source: UpgradeSource) {
    override fun toString(): String = "Params(uid=$uid, source=$source)"
}
