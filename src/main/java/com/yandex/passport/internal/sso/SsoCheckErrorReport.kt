package com.yandex.passport.internal.sso

import io.appmetrica.analytics.IReporterYandex

/**
 * Reports that step's failure to the analytics [reporter] (R8's merged lambda
 * `sso.f_2(reporter, kind)`, which `app.util2.CommonUtils`' SSO checks hand to the resolver's
 * lookup (kind 0 the configured check, 1 the trusted check) and to the entry's certificate check
 * (2)). Which event each kind sends no line shows: each goes as the reporter's unhandled exception
 * (a guess), so the kind is taken and not kept.
 */
internal class SsoCheckErrorReport(private val reporter: IReporterYandex, @Suppress("UNUSED_PARAMETER") kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        reporter.reportUnhandledException(error)
    }
}
