package com.yandex.passport.internal.ui.challenge.delete

/*
 * Written (in no file; `DeleteForeverActionLambda` hands them to its callback, kinds 0 and 1-2, as
 * a screen's button sends its wish): R8 gave these singleton wishes names of unrelated classes; no
 * file shows more of them than their instance.
 */

object WebAmProperties

object AuthOptions
