package com.yandex.passport.internal.report.reporters

/**
 * R8's `reporters.V_2`, which `app/di/factory/ServiceFactory` 27 and 28 hand to two use cases; the name is
 * this build's. No report of it is called.
 */
class UseCaseReporter
