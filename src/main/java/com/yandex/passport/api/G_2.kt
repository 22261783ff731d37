package com.yandex.passport.api

/**
 * Written (R8's name, in no file; `AndroidUtils.toLoginResult` alone reads it): the end of a sign-in
 * screen as its host gets it back: one of the three plain ends ([E_2]) or a failure with its cause
 * ([F_2]). What each plain end means is a guess from the result codes it maps to.
 */
abstract class G_2
