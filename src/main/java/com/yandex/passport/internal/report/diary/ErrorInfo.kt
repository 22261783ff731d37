package com.yandex.passport.internal.report.diary

/** Which of the diary's steps failed, as `DiaryReportSender.reportThrowable` names it. */
enum class ErrorInfo {
    UPLOAD,
}
