package com.yandex.passport.internal.ui.domik

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the sign-in screens' start.
 */
internal class DomikStartController(
    @JvmField val router: DomikRouter,
    @JvmField val flags: com.yandex.passport.internal.flags.FlagRepository,
    @JvmField val loginProperties: com.yandex.passport.internal.properties.LoginProperties,
    @JvmField val eventReporter: com.yandex.passport.internal.analytics.EventReporter,
    @JvmField val domikReporter: com.yandex.passport.internal.report.reporters.DomikReporter,
)
