package com.yandex.passport.internal.ui.challenge.delete

/*
 * R8 gave these singleton wishes names of unrelated classes; no file shows more of them than their
 * instance (`DeleteForeverActionLambda` hands them to its callback, kinds 0 and 1-2, as a screen's
 * button sends its wish).
 */

object WebAmProperties

object AuthOptions
