/*
 * State carrying the master accounts, as an untyped list, for profile creation.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class CreateProfile(
    val masterAccounts: List<*>
) : BouncerState
