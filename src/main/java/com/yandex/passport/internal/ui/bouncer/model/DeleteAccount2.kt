/*
 * State naming the account to delete; its toString prints it under the name DeleteAccount.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount

internal data class DeleteAccount2(val accountToDelete: PassportAccount) : BouncerState {
    override fun toString(): String = "DeleteAccount(accountToDelete=$accountToDelete)"
}
