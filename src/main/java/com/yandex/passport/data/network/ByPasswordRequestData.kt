package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

/**
 * What [ApiRequest2] sends (`internal.usecase.authorize.AuthorizeByPasswordUseCase`): the sign-in
 * track, the login and password typed, the host's client and where the sign-in started.
 */
data class ByPasswordRequestData(
    val environment: Environment,
    val trackId: String,
    val login: String,
    val password: String,
    val clientId: String,
    val fromValue: String?,
) {
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, login=$login, password=***, clientId=$clientId, fromValue=$fromValue)"
}
