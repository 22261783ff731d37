package com.yandex.passport.internal.properties

/**
 * An account deletion's properties, named only by the diary frame
 * `report/diary/ReportDeleteAccountContinuation` (the type of the properties that
 * `DiaryReporter.reportDeleteAccount` records); no line reads a member of them or makes one.
 */
class DeleteAccountProperties
