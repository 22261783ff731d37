package com.yandex.passport.sloth

/** A sloth event that only names the session step it reports (CanceledEvent, LoginFinishEvent, ...). */
abstract class StepEvent(val step: WebViewCreator) : SlothEvent
