package com.yandex.passport.internal.properties

/**
 * Written bare: an account deletion's properties, named only by the first commit's diary frame
 * `report/diary/ReportDeleteAccountContinuation` (the type of the properties that `DiaryReporter.reportDeleteAccount`
 * records); no line reads a member of them or makes one.
 */
class DeleteAccountProperties
