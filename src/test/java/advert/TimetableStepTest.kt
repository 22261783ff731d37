/*
 * Checks that SchemeStepFunction kind 17 pushes a TimetableFragment entry onto the back stack. It
 * also checks that the fragment shows its instant, both when first added and after its activity is
 * recreated. Robolectric hosts the fragment in a FragmentActivity. The fragment's view is a
 * TextView, and each test compares its text with the instant's toString.
 */
package advert

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.external.HistoryEntry
import app.fragment.backstack.BackStackState
import app.metro.scheme2.SchemeId
import app.timetable.TimetableRequest
import app.timetable.screen.TimetableFragment
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimetableStepTest {
    /** The timetable step pushes the timetable of the query from the instant; its screen shows that instant. */
    @Test
    fun timetableStepPushesTheTimetableScreen() {
        val request = TimetableRequest()
        val time = Instant(1_700_000_000_000L)
        val start = BackStackState(listOf(HistoryEntry("scheme", SchemeId("moscow"))), 1)

        // The request is given at construction, the instant as the step's value, and the starting
        // back stack at invoke.
        val result = SchemeStepFunction(request, 17, time).invoke(start) as BackStackState

        val entry = result.entries.last()
        assertEquals(TimetableFragment::class.java.name, entry.entryName)
        // assertSame shows that the entry hands the screen the very request passed to the step.
        val screen = entry.createFragment() as TimetableFragment
        assertSame(request, screen.request)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists for the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertEquals(time.toString(), (screen.view as TextView).text.toString())
    }

    /** The system recreates the timetable screen (a rotation): it shows the same instant again. */
    @Test
    fun recreatedTimetableScreenShowsItsInstant() {
        val time = Instant(1_700_000_000_000L)
        val screen = TimetableFragment()
        screen.request = TimetableRequest()
        screen.time = time
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "timetable").commitNow()

        // recreate tears down and rebuilds the activity along with its fragments. The text checked
        // below therefore belongs to the fragment as restored, not the one set up above.
        controller.recreate()

        // The tag given when the fragment was added is how the restored fragment is found in the
        // new activity's manager.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("timetable") as TimetableFragment
        assertEquals(time.toString(), (restored.view as TextView).text.toString())
    }
}
