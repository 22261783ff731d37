/*
 * A Dagger provider that reads the MetroKit instance from the injected provider. For queryClient 0
 * it returns a newly created scheme manager, and for any other value the startup controller.
 */
package providers

import com.yandex.metrokit.metrokit.MetroKit
import javax.inject.Provider
import app.network.mapper.ApiResultAdapter

class MetroKitServiceProvider(
    val stationCache: ApiResultAdapter,
    val stationDetailObservable: Provider<*>,
    val queryClient: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? {
        val instance = when (queryClient)
        {
            0 -> (stationDetailObservable.get() as MetroKit).createSchemeManager()
            else ->  (stationDetailObservable.get() as MetroKit).startupController
        }
        return instance
    }
}
