/*
 * Drives the city chooser through the whole app: StartApp opens the scheme, OpenSettings opens the
 * settings, and StartApp.firstSchemeRow reads the chooser's first row. Text typed into the search
 * field filters the list only after StartApp.idle runs the pending work. The second test checks
 * the soft keyboard through Robolectric's InputMethodManager shadow.
 */
package scheme.picker

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.settings.OpenSettings

// The settings' city row opens the city chooser, which lists the chosen city checked; a city
// that no scheme has offers its request, which is sent; choosing the city closes the chooser.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemePickerStartTest {

    @Test
    fun listsTheCityRequestsAnotherAndChooses() {
        val activity = StartApp.withScheme()
        StartApp.click(OpenSettings.open(activity).requireViewById(R.id.scheme))

        val row = StartApp.firstSchemeRow(activity)
        assertEquals("River City", row.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.checkMark).visibility)

        val input = activity.requireViewById<EditText>(R.id.input_search)
        // A name that no scheme matches.
        input.setText("Atlantis")
        StartApp.idle()
        // With no match the scheme list is GONE, and the request's send button is used instead.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.scheme_list).visibility)
        StartApp.click(activity.requireViewById(R.id.send_btn))
        val sent = activity.requireViewById<TextView>(R.id.request_sent_text)
        // The sent text is shown and names the requested city.
        assertTrue(sent.isShown && sent.text.contains("Atlantis"))

        // The filter is now lower-case "river", and after idle its first row is tapped.
        input.setText("river")
        StartApp.idle()
        StartApp.click(StartApp.firstSchemeRow(activity))
        // The search field is gone, so the chooser has closed.
        assertNull(activity.findViewById<View>(R.id.input_search))
    }

    @Test
    fun aTapOnTheSearchFieldShowsTheKeyboard() {
        val activity = StartApp.withScheme()
        StartApp.click(OpenSettings.open(activity).requireViewById(R.id.scheme))

        StartApp.click(activity.requireViewById(R.id.input_search))
        // The shadow reports whether the soft keyboard is shown after the tap.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }
}
