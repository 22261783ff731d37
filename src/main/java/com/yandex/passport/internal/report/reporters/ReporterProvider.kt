package com.yandex.passport.internal.report.reporters

/**
 * A slot that gives a reporter (the sign-in data layer's merged factory,
 * `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface ReporterProvider : dagger.internal.Provider<Any?>
