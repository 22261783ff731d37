package com.yandex.passport.common.util

/**
 * Written (R8's name, in no file; `AndroidUtils.toPassportEnum` alone reads it): the sign-in's regional
 * variant that a stored number picks (1 FI, 2 KZ, anything else DEFAULT); what the variants change, no
 * line shows.
 */
enum class e_2 {
    DEFAULT,
    FI,
    KZ,
}
