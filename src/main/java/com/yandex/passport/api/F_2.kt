package com.yandex.passport.api

/** Written (R8's name, in no file; `AndroidUtils.toLoginResult` reads it): a sign-in screen's failure with its cause [a]. */
class F_2(@JvmField val a: Throwable) : G_2()
