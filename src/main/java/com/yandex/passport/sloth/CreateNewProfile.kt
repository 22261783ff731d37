/*
 * Action holding a registration URL, which may be null.
 */
package com.yandex.passport.sloth

data class CreateNewProfile(val registrationUrl: String?) : SlothAction
