package com.yandex.passport.common.util

/**
 * The sign-in's regional variant that a stored number picks (1 FI, 2 KZ, anything else DEFAULT); what
 * the variants change, no line shows (R8's name; `AndroidUtils.toPassportEnum` alone reads it).
 */
enum class e_2 {
    DEFAULT,
    FI,
    KZ,
}
