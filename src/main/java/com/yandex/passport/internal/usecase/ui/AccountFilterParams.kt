/*
 * Wraps an AccountFilter as use-case input; toString prints it under the name Params.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.entities.AccountFilter

data class AccountFilterParams(val filter: AccountFilter) {
    override fun toString(): String = "Params(filter=$filter)"
}
