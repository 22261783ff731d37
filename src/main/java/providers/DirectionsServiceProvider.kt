/*
 * A Dagger provider that returns a MapKit service factory instance chosen by queryClient: 0 gives
 * directions, 1 gives search, and any other value gives transport.
 */
package providers

import com.bumptech.glide.c_2
import com.yandex.mapkit.directions.DirectionsFactory
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.transport.TransportFactory
import javax.inject.Provider

class DirectionsServiceProvider(val parkingSelection: c_2, val queryClient: Int) : dagger.internal.Provider<Any?> {
    override fun get(): Any? {
        // queryClient selects which MapKit service is returned
        val instance = when (queryClient) {
            // Example: queryClient 2 or -1 both fall to the transport branch.
            0 -> DirectionsFactory.getInstance()
            1 -> SearchFactory.getInstance()
            else -> TransportFactory.getInstance()
        }
        return instance
    }
}
