package com.yandex.passport.internal.ui.bouncer.model

/** An account's phone number as the master chooser shows it ([phone], its label). */
internal data class UiCountryAndPhoneNumber(val phone: String)
