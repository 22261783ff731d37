package com.yandex.passport.internal.report.reporters

/**
 * Written bare (R8's `reporters.V_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 27 and 28
 * hand it to two use cases; the name is this build's). No report of it is called.
 */
class UseCaseReporter
