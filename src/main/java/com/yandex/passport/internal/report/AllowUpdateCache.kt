package com.yandex.passport.internal.report

/** The report event "badges.allow_update_cache". */
object AllowUpdateCache : ReportEventBase(null, "badges.allow_update_cache")
