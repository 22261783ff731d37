package com.yandex.passport.internal.properties

/**
 * Written bare: a password change's properties, named only by the first commit's diary frame
 * `report/diary/ReportChangePasswordContinuation` (the type of the properties that `DiaryReporter.reportChangePassword`
 * records); no line reads a member of them or makes one.
 */
class ChangePasswordProperties
