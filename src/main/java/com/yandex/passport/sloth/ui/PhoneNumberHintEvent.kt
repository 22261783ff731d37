package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEvent

/** Written (in no file; roundabout `SwitchLambda` 9 sends it): the phone number the hint picked for the page, null where it failed. */
data class PhoneNumberHintEvent(val phoneNumber: String?) : SlothEvent
