/*
 * An effect carrying an untyped list of masters; its toString prints it as CreateNewProfile.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class CreateNewProfileWithMasters(val masters: List<*>) : BouncerEffect {
    override fun toString(): String = "CreateNewProfile(masters=$masters)"
}
