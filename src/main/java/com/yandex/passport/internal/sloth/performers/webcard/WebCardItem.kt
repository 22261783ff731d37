package com.yandex.passport.internal.sloth.performers.webcard

/** An event that the web card's commands send to its screen (popup size, password change, error). */
internal interface WebCardItem
