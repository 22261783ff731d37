package com.yandex.passport.internal.ui.domik

import com.yandex.passport.common.core.Environment

/**
 * The domik step an sms code is verified for (`interaction/SmsVerifyTask`): its environment and the
 * server's track.
 */
class DomikController(val environment: Environment, val trackId: String)
