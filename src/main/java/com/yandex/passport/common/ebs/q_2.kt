package com.yandex.passport.common.ebs

/**
 * Written bare (in no file; R8's names kept): a result of the biometric SDK's steps whose success
 * ([o_2]) carries a string, as `app.util2.CommonUtils.valueOrNull` reads it (its one reader: the
 * value on success, null otherwise). What the string is no line shows.
 */
sealed interface q_2

/** The success of [q_2], its string [a]. */
data class o_2(val a: String) : q_2
