package com.yandex.passport.sloth

/*
 * Written (in no file; roundabout `SwitchLambda` 9 reports the phone number hint with it): a UI step's
 * outcome, its [status] and, on failure, the error's [message].
 */
enum class SlothStatus { SUCCESS, FAILED }

data class SlothStatusResult(val status: SlothStatus, val message: String?) : SlothMarker
