/*
 * Bundles the environment, the cookies with their host, and a client id and secret; toString
 * prints all five, the secret included.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class RequestParams(
    val environment: Environment,
    val cookies: String,
    val cookieHost: String,
    val clientId: String,
    val clientSecret: String
) {
    override fun toString() = "Params(environment=$environment, cookies=$cookies, cookieHost=$cookieHost," +
            " clientId=$clientId, clientSecret=$clientSecret)"
}
