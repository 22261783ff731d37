/*
 * Checks that MapKitHolder's mapKit runs while its stateFlow has a subscriber and stops once that
 * subscription is disposed.
 */
package mapkit

import com.yandex.mapkit.MapKitFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapKitHolderTest {
    @Test
    fun mapKitRunsOnlyWhileItsLifecycleIsObserved() {
        // The API key is set before initialize, which MapKitFactory requires.
        MapKitFactory.setApiKey("key")
        MapKitFactory.initialize(RuntimeEnvironment.getApplication())
        val holder = MapKitHolder(MapKitFactory.getInstance())

        val started = holder.stateFlow.subscribe()
        assertTrue(holder.mapKit.isStarted)
        started.dispose()
        assertFalse(holder.mapKit.isStarted)
    }
}
