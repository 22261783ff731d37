package com.yandex.passport.internal.report

/** The report event "badges.cache_update_success". */
object CacheUpdateSuccess : ReportEventBase(null, "badges.cache_update_success")
