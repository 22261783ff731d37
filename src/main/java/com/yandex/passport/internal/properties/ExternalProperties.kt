package com.yandex.passport.internal.properties

/**
 * Written bare: an external action's properties, named only by the first commit's diary frame
 * `report/diary/ReportExternalContinuation` (the type of the properties that `DiaryReporter.reportExternal`
 * records); no line reads a member of them or makes one.
 */
class ExternalProperties
