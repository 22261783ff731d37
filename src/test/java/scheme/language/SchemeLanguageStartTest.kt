/*
 * Runs the whole app under StartRunner: StartApp opens it with a scheme, OpenSettings opens the
 * settings, and taps go through StartApp.click. The chooser's rows are read straight from the
 * RecyclerView's children, and the scheme's language is read from the SchemeView found in the main
 * fragment container.
 */
package scheme.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import ru.yandex.metro.settings.OpenSettings

// The settings' language row opens the scheme's languages, its default checked; choosing
// another closes the chooser and the settings, and the scheme is shown in that language.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SchemeLanguageStartTest {

    @Test
    fun choosesTheSchemesLanguage() {
        val activity = StartApp.withScheme()
        StartApp.click(OpenSettings.open(activity).requireViewById(R.id.language))

        val list = activity.requireViewById<RecyclerView>(R.id.scheme_language_list)
        val rows = (0 until list.childCount).map(list::getChildAt)
        val titles = rows.map { it.requireViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("English", "Russian"), titles)
        // Row 0, English, is the checked one.
        assertEquals(View.VISIBLE, rows[0].requireViewById<View>(R.id.check_mark).visibility)

        StartApp.click(rows[1])
        // Both the language list and the settings view with id push are gone, so both screens have
        // closed.
        assertNull(activity.findViewById<View>(R.id.scheme_language_list))
        assertNull(activity.findViewById<View>(R.id.push))
        val scheme = StartApp.find(activity.requireViewById(R.id.mainFragmentContainer), SchemeView::class.java)!!
        // The SchemeView's surface controller now holds "ru", the code of the row tapped.
        assertEquals("ru", scheme.surfaceController().language.value)
    }
}
