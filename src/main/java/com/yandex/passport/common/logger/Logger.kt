package com.yandex.passport.common.logger

/** Other names of the library's log ([Logger2]) and its levels ([LogLevel2]), as its reporters import them. */
typealias Logger = Logger2

typealias LogLevel = LogLevel2
