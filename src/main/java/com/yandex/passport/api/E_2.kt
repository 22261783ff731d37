package com.yandex.passport.api

/**
 * A sign-in screen's plain ends (R8's name; `AndroidUtils.toLoginResult` alone reads it), each one
 * instance: [c] done (RESULT_OK), [a] cancelled (RESULT_CANCELED), [b] the third end (result code 6;
 * which end, no line tells).
 */
class E_2 private constructor() : G_2() {
    companion object {
        @JvmField val a = E_2()
        @JvmField val b = E_2()
        @JvmField val c = E_2()
    }
}
