package com.yandex.passport.api

/**
 * The outcome of a sign-in screen's action that failed, with its [throwable] (the delete challenge
 * names it).
 */
data class LoginOptionFailure(val throwable: Throwable) : LoginOption
