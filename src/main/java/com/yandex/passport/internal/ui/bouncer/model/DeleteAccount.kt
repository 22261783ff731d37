/*
 * An effect naming the PassportAccount to delete; equality compares only that account.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount

data class DeleteAccount(val accountToDelete: PassportAccount) : BouncerEffect
