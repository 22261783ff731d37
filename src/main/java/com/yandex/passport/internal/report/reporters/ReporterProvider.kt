package com.yandex.passport.internal.report.reporters

/**
 * Written (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`): a slot that gives a reporter.
 */
interface ReporterProvider : dagger.internal.Provider<Any?>
