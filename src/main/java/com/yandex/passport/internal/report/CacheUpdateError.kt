package com.yandex.passport.internal.report

/** The report event "badges.cache_update_error". */
object CacheUpdateError : ReportEventBase(null, "badges.cache_update_error")
