package com.yandex.passport.internal.report

/** The report event "badges.get_cache_error". */
object GetCacheError : ReportEventBase(null, "badges.get_cache_error")
