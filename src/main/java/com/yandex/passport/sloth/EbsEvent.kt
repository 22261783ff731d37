package com.yandex.passport.sloth

/** Takes the session's reports. */
fun interface EbsEvent {
    fun report(event: ResetPageState)
}
