/*
 * Holds an account, optional client credentials and a forceNew flag, with value equality from the
 * data class.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.PassportAccount

data class AccountParams(
    val account: PassportAccount,
    val clientCredentials: ClientCredentials? = null,
    val forceNew: Boolean = false,
) {
    /**
     * Prints under the label Params, not the class name.
     */
    override fun toString(): String =
        "Params(account=$account, clientCredentials=$clientCredentials, forceNew=$forceNew)"
}
