/*
 * Pairs an Android account with an environment; toString prints both under the label Params.
 */
package com.yandex.passport.internal.usecase

import android.accounts.Account
import com.yandex.passport.common.core.Environment

internal data class AccountEnvironmentParams(
    val account: Account,
    val environment: Environment
) {
    override fun toString(): String = "Params(account=$account, environment=$environment)"
}
