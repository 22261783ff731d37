package com.yandex.passport.api

/** A sign-in screen's failure with its cause [a] (R8's name; `AndroidUtils.toLoginResult` reads it). */
class F_2(@JvmField val a: Throwable) : G_2()
