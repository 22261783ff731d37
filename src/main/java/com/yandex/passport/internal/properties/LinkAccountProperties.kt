package com.yandex.passport.internal.properties

/**
 * An account link's properties, named only by the diary frame `report/diary/ReportLinkAccountContinuation`
 * (the type of the properties that `DiaryReporter.reportLinkAccount` records); no line reads a member of them
 * or makes one.
 */
class LinkAccountProperties
