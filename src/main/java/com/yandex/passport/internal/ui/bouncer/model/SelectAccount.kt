/*
 * An effect pairing the selected PassportAccount with its untyped list of badges.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.PassportAccount

data class SelectAccount(val selectedAccount: PassportAccount, val badges: List<*>) : BouncerEffect
