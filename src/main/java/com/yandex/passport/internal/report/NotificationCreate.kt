package com.yandex.passport.internal.report

/** The report event "auth.notification_create". */
object NotificationCreate : ReportEventBase(null, "auth.notification_create")
