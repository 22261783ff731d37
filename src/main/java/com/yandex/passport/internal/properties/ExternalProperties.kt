package com.yandex.passport.internal.properties

/**
 * An external action's properties, named only by the diary frame `report/diary/ReportExternalContinuation`
 * (the type of the properties that `DiaryReporter.reportExternal` records); no line reads a member of them
 * or makes one.
 */
class ExternalProperties
