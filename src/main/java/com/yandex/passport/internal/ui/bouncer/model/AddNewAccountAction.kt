/*
 * Bouncer effect carrying profile data, which may be null, for adding a new account.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class AddNewAccountAction(
    val createProfileData: CreateProfileData?
) : BouncerEffect {
    override fun toString(): String = "AddNewAccount(createProfileData=$createProfileData)"
}
