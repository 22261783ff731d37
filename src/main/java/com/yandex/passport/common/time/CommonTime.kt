package com.yandex.passport.common.time

/** A span given in milliseconds, as a Long (the account synchronizer's provider calls it). */
fun commonTime(millis: Int): Long = millis.toLong()

/** A span from hours, minutes, seconds and milliseconds, in milliseconds. */
fun duration(hours: Long = 0, minutes: Long = 0, seconds: Long = 0, millis: Long = 0): Long = TimeUtils.timeOf(hours, minutes, seconds, millis)
