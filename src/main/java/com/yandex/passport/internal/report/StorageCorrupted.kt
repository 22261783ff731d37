package com.yandex.passport.internal.report

/** The report event "storage.corrupted" (its name a guess): the library's preferences file could not be read. */
object StorageCorrupted : ReportEventBase(null, "storage.corrupted")
