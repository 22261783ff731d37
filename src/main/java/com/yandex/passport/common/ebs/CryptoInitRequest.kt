package com.yandex.passport.common.ebs

import com.yandex.passport.internal.entities.JwtToken

/** The crypto SDK's initialization launcher's input, the account's [jwt]. */
data class CryptoInitRequest(val jwt: JwtToken)
