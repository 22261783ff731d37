package com.yandex.passport.internal.report

/** The report event "suggested_language.result". */
object SuggestedLanguageResultEvent : ReportEventBase(null, "suggested_language.result")
