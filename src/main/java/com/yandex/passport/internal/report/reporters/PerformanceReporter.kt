package com.yandex.passport.internal.report.reporters

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the performance reporter. */
class PerformanceReporter
