package com.yandex.passport.sloth

/** Takes the session's reports (its steps, a cancelled session scope, ...). */
fun interface EbsEvent {
    fun report(event: Any)
}

/** The name the session's classes (SlothScope, SlothController, UrlNavigator) give the reporter. */
typealias Reporter = EbsEvent
