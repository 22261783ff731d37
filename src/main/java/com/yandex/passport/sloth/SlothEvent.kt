package com.yandex.passport.sloth

/** An event of the sign-in web page (its states, links to open, metrics to send). */
interface SlothEvent
