package com.yandex.passport.internal.report

/** The report event "badges.cache_corrupted". */
object CacheCorrupted : ReportEventBase(null, "badges.cache_corrupted")
