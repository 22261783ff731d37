/*
 * Pairs the credentials to sort with a map from each parent login to its child logins.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.ui.bouncer.model.BouncerCredentials

internal data class AccountsWithChildren(
    val accounts: List<BouncerCredentials>,
    val children: Map<String, List<String>>
) {
    override fun toString(): String = "Params(accounts=$accounts, children=$children)"
}
