package com.yandex.passport.internal.properties

/**
 * A password change's properties, named only by the diary frame
 * `report/diary/ReportChangePasswordContinuation` (the type of the properties that
 * `DiaryReporter.reportChangePassword` records); no line reads a member of them or makes one.
 */
class ChangePasswordProperties
