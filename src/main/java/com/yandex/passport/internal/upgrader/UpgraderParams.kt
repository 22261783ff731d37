/*
 * Wraps the host's AccountUpgradeResult as the input to AccountUpgradeLaunchUseCase.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.ui.account_upgrade.AccountUpgradeResult

internal data class UpgraderParams(
    val upgraderExtras: AccountUpgradeResult
) {
    override fun toString(): String = "Params(upgraderExtras=$upgraderExtras)"
}
