package workimpl

import android.content.Context
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.Properties
import io.appmetrica.analytics.IReporterYandex

/**
 * R8-merged runnable chosen by [kind]; 8: the sign-in library's start work that the application
 * moves off its main thread: once the library's component is built, its start is reported with
 * the backend environments the host registered clients for.
 */
class DeferredTask(
    private val properties: Properties,
    private val context: Context,
    private val reporter: IReporterYandex,
    private val kind: Int,
) : Runnable {
    override fun run() {
        PassportDi.getPassportProcessGlobalComponent()
        reporter.reportEvent("passport.initialized", mapOf("environments" to properties.credentials.keys.joinToString()))
    }
}
