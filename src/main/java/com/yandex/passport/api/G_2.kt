package com.yandex.passport.api

/**
 * The end of a sign-in screen as its host gets it back (R8's name; `AndroidUtils.toLoginResult`
 * alone reads it): one of the three plain ends ([E_2]) or a failure with its cause ([F_2]). What
 * each plain end means is a guess from the result codes it maps to.
 */
abstract class G_2
