/*
 * A step carrying an optional registration URL; its toString prints it as CreateNewProfile.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class CreateNewProfileWithUrl(val registrationUrl: String?) : BouncerStep {
    override fun toString(): String = "CreateNewProfile(registrationUrl=$registrationUrl)"
}
