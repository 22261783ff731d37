/*
 * A Dagger provider that returns MetroKit's debug options when queryClient is 0 and its logger
 * instance for any other value. stationCache takes no part in get.
 */
package providers

import com.yandex.metrokit.DebugOptionsFactory
import com.yandex.metrokit.LoggerFactory
import javax.inject.Provider
import app.network.mapper.ApiResultAdapter

class MetroKitDebugProvider(
    val stationCache: ApiResultAdapter,
    val queryClient: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? {

        val instance = when (queryClient)
        {
            0 -> DebugOptionsFactory.getDebugOptionsInstance()
            else ->  LoggerFactory.getLoggerInstance()
        }
        return instance
    }
}
