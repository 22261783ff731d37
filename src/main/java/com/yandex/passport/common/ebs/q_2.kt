package com.yandex.passport.common.ebs

/**
 * A result of the biometric SDK's steps whose success ([o_2]) carries a string, as
 * `app.util2.CommonUtils.valueOrNull` reads it (its one reader: the value on success, null
 * otherwise). What the string is no line shows. The names are R8's.
 */
sealed interface q_2

/** The success of [q_2], its string [a]. */
data class o_2(val a: String) : q_2
