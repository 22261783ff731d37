package com.yandex.passport.common.time

/** Written (in no file; the account synchronizer's provider calls it): a span given in milliseconds, as a Long. */
fun commonTime(millis: Int): Long = millis.toLong()
