package com.yandex.passport.data.models

/** A token request's decoded answer: the token it carries. */
interface TokenResult {
    fun getToken(): String
}
