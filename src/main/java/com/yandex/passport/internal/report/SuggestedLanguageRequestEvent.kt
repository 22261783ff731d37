package com.yandex.passport.internal.report

/** The report event "suggested_language.request". */
object SuggestedLanguageRequestEvent : ReportEventBase(null, "suggested_language.request")
