/*
 * Bundles a single account as use-case input, with a short printable form.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.PassportAccount

internal data class AccountParams(val account: PassportAccount) {
    override fun toString(): String = "Params(account=$account)"
}
