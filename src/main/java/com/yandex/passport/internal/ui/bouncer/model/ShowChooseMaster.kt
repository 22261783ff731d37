/*
 * A state holding an untyped list of master accounts to choose from.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class ShowChooseMaster(val masterAccounts: List<*>) : BouncerState
