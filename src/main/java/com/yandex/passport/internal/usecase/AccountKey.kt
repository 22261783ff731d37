/*
 * Wraps a PassportAccount as a KeyBase key whose text form reads Account(account=...).
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.PassportAccount
import keys.KeyBase

data class AccountKey(val account: PassportAccount) : KeyBase() {
    override fun toString(): String = "Account(account=$account)"
}
