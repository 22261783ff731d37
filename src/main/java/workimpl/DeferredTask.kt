package workimpl

import android.content.Context
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.PassportProperties2
import io.appmetrica.analytics.IReporterYandex

/**
 * R8-merged runnable chosen by [kind]; 8: the sign-in library's start work that the application
 * moves off its main thread: it builds the library's component. (What the library reports then,
 * through [reporter], shows nowhere in the tree, so nothing is reported.)
 */
class DeferredTask(
    private val properties: PassportProperties2,
    private val context: Context,
    private val reporter: IReporterYandex,
    private val kind: Int,
) : Runnable {
    override fun run() {
        PassportDi.getPassportProcessGlobalComponent()
    }
}
