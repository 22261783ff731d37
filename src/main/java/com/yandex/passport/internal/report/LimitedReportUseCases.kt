package com.yandex.passport.internal.report

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The start's reports (the library's start runs them, `PassportInitReportRunner` and
 * `LimitedDependenciesReportRunner`), each sent at most once a day (the day kept in the library's
 * preferences).
 */
class LimitedPassportInitReportUseCase(
    dispatchers: CoroutineDispatchers,
    private val reporter: EventReporter,
    private val preferenceStorage: PreferenceStorage,
) : UseCase<PassportProperties2, Unit>(dispatchers.io) {

    override suspend fun handleEvent(params: PassportProperties2) {
        if (!preferenceStorage.isReportDue(PassportInit.eventName)) return
        reporter.report(
            PassportInit,
            KeyValueParam("environments", params.credentials.keys.joinToString { it.name }),
            KeyValueParam("origin", params.origin),
        )
    }
}

/** The start's report of the libraries that the sign-in library runs on, with their versions. */
class LimitedDependenciesReportUseCase(
    dispatchers: CoroutineDispatchers,
    private val reporter: EventReporter,
    private val preferenceStorage: PreferenceStorage,
) : UseCase<Unit, Unit>(dispatchers.io) {

    override suspend fun handleEvent(params: Unit) {
        if (!preferenceStorage.isReportDue(PassportDependencies.eventName)) return
        reporter.report(
            PassportDependencies,
            KeyValueParam("kotlin", KotlinVersion.CURRENT.toString()),
            KeyValueParam("okhttp", okhttp3.OkHttp.VERSION),
        )
    }
}

/** The report event "passport.init". */
object PassportInit : ReportEventBase(null, "passport.init")

/** The report event "passport.dependencies". */
object PassportDependencies : ReportEventBase(null, "passport.dependencies")
