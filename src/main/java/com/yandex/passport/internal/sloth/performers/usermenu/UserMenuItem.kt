package com.yandex.passport.internal.sloth.performers.usermenu

/** An item that the web page's user menu answers with: a command or a finish. */
internal interface UserMenuItem
