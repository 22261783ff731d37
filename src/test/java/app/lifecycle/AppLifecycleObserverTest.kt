/*
 * Registers an observer on the application's activity callbacks and runs two activities through
 * overlapping lives: both start, the first stops, the second stops and is destroyed, then the
 * first is destroyed. The recorded events show foreground only when the first activity starts and
 * background only when the last one stops. The per-activity create and destroy events fall in
 * between, with init before everything and terminate after the last destroy.
 */
package app.lifecycle

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app lifecycle that the start-up time step reads: foreground and background only at the edges. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {
    @Test
    fun foregroundAndBackgroundOnlyWhenTheFirstStartsAndTheLastStops() {
        val observer = AppLifecycleObserver()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(observer)
        val events = observer.lifecycleEvents.test()

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // The second activity is still started here, so stopping the first sends no background
        // event.
        first.pause().stop()
        second.pause().stop().destroy()
        first.destroy()

        // Both creates precede ON_BACKGROUND, and ON_TERMINATE follows the second destroy.
        events.assertValues(
            AppLifecycleEvent.ON_INIT, AppLifecycleEvent.ON_ACTIVITY_CREATE, AppLifecycleEvent.ON_FOREGROUND,
            AppLifecycleEvent.ON_ACTIVITY_CREATE, AppLifecycleEvent.ON_BACKGROUND,
            AppLifecycleEvent.ON_ACTIVITY_DESTROY, AppLifecycleEvent.ON_ACTIVITY_DESTROY, AppLifecycleEvent.ON_TERMINATE,
        )
        // Reordering the enum's constants fails this check.
        assertEquals(4, AppLifecycleEvent.ON_FOREGROUND.ordinal)
    }
}
