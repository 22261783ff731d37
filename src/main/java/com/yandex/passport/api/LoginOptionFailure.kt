package com.yandex.passport.api

/**
 * Written (in no file; the delete challenge names it): the outcome of a sign-in screen's action that
 * failed, with its [throwable].
 */
data class LoginOptionFailure(val throwable: Throwable) : LoginOption
