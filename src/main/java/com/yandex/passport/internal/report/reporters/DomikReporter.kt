package com.yandex.passport.internal.report.reporters

/** The sign-in screens' reporter (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class DomikReporter
