/*
 * Holds the master list for the create-profile row, and toString prints it under the shorter name
 * CreateProfile.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

data class CreateProfileState(val masters: List<StateItem>) {

    override fun toString(): String = "CreateProfile(masters=$masters)"
}
