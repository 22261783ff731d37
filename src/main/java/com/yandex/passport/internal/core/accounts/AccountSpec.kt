package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount

/** The account that a removal is about: the account itself, or the uid to find it by. */
sealed class AccountSpec

/** The account itself. */
class AccountItemLayoutUtils(val account: PassportAccount) : AccountSpec()

/** The uid of the account, looked up when it is removed. */
class LoginAccountSpec(val uid: Uid) : AccountSpec()

fun AccountSpec(account: PassportAccount): AccountSpec = AccountItemLayoutUtils(account)
