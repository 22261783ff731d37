package com.yandex.passport.internal.ui.domik

/**
 * The sign-in screens' start, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
internal class DomikStartController(
    @JvmField val router: DomikRouter,
    @JvmField val flags: com.yandex.passport.internal.flags.FlagRepository,
    @JvmField val loginProperties: com.yandex.passport.internal.properties.LoginProperties,
    @JvmField val eventReporter: com.yandex.passport.internal.analytics.EventReporter,
    @JvmField val domikReporter: com.yandex.passport.internal.report.reporters.DomikReporter,
)
