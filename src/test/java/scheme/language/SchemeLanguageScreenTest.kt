/*
 * Inflates the chooser layout in an AppCompat-themed context, wraps it in SchemeLanguageScreen,
 * renders a two-item state and lays the view out at a fixed size so the list creates its rows. The
 * intent property is subscribed before the render, so the language emitted by the row tap is
 * recorded.
 */
package scheme.language

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.metro.R
import ru.yandex.metro.common.domain.model.Language

/** The language chooser lists the scheme's languages, marks the preferred one and a tap chooses its language. */
@RunWith(RobolectricTestRunner::class)
class SchemeLanguageScreenTest {
    @Test
    fun tapChoosesTheRowsLanguage() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.view_scheme_choose_language, null)
        val screen = SchemeLanguageScreen(root)
        val chosen = ChooseSchemeLanguageIntentProperty(screen).test()

        // Only the Russian item has its third argument set to true, which makes it the preferred
        // one.
        screen.render(SchemeLanguageChooserViewState(listOf(
            SchemeLanguageItem(Language("en"), "English", false),
            SchemeLanguageItem(Language("ru"), "Russian", true))))
        // Exact specs of 480 by 800 let the RecyclerView bind both rows as children.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val list = root.findViewById<RecyclerView>(R.id.scheme_language_list)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        // The unmarked row's check mark is INVISIBLE rather than GONE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.check_mark)!!.visibility })
        rows[0].performClick()
        chosen.assertValue(Language("en"))
    }
}
