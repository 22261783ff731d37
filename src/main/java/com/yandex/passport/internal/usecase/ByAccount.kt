/*
 * Specifies a client by an Android Account, as a ButtonClickObservable that implements
 * ClientSpecifier.
 */
package com.yandex.passport.internal.usecase

import android.accounts.Account
import events.ButtonClickObservable

data class ByAccount(val account: Account) : ButtonClickObservable(), ClientSpecifier
