package workimpl

import android.content.Context
import com.yandex.passport.internal.CoroutineDispatchRunner
import com.yandex.passport.internal.LimitedDependenciesReportRunner
import com.yandex.passport.internal.MakeAllTokenMasterRelatedRunner
import com.yandex.passport.internal.PassportInitReportRunner
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.PassportProperties2
import io.appmetrica.analytics.IReporterYandex
import kotlinx.coroutines.runBlocking

/**
 * R8-merged runnable chosen by [kind]; 8: the sign-in library's start work that the application
 * moves off its main thread: it builds the library's component, then runs the library's start jobs
 * on it: its init and dependencies reports, the drop of the client tokens that no master token
 * holds, and the repair of the accounts that only its database keeps.
 */
class DeferredTask(
    private val properties: PassportProperties2,
    private val context: Context,
    private val reporter: IReporterYandex,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val component = PassportDi.getPassportProcessGlobalComponent()
        runBlocking {
            PassportInitReportRunner(component, properties).run()
            LimitedDependenciesReportRunner(component).run()
            MakeAllTokenMasterRelatedRunner(component).run()
            CoroutineDispatchRunner(component).run()
        }
    }
}
