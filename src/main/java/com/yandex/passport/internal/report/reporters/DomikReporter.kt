package com.yandex.passport.internal.report.reporters

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the sign-in screens' reporter. */
class DomikReporter
