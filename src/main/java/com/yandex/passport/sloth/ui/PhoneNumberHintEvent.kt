package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEvent

/** The phone number the hint picked for the page, null where it failed (roundabout `SwitchLambda` 9 sends it). */
data class PhoneNumberHintEvent(val phoneNumber: String?) : SlothEvent
