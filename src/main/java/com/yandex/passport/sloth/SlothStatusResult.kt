package com.yandex.passport.sloth

/*
 * A UI step's outcome, its [status] and, on failure, the error's [message] (roundabout `SwitchLambda`
 * 9 reports the phone number hint with it).
 */
enum class SlothStatus { SUCCESS, FAILED }

data class SlothStatusResult(val status: SlothStatus, val message: String?) : SlothMarker
