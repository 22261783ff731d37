package com.yandex.passport.internal.properties

/**
 * An authorization's properties, named only by the diary frame `report/diary/ReportAuthorizeContinuation`
 * (the type of the properties that `DiaryReporter.reportAuthorize` records); no line reads a member of them
 * or makes one.
 */
class AuthorizeProperties
