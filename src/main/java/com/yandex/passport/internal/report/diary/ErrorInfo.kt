package com.yandex.passport.internal.report.diary

/** Written (no file holds it): which of the diary's steps failed, as `DiaryReportSender.reportThrowable` names it. */
enum class ErrorInfo {
    UPLOAD,
}
