/*
 * A state holding the phone number as a plain, unparsed String.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class StorePhoneNumber(val number: String) : BouncerState
