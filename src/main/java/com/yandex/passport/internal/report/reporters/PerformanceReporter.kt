package com.yandex.passport.internal.report.reporters

/** The performance reporter (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class PerformanceReporter
