/*
 * A UiEvent2 that carries a phone number string, which may be null.
 */
package com.yandex.passport.sloth.ui

data class OnPhoneNumber(val phoneNumber: String?) : UiEvent2
