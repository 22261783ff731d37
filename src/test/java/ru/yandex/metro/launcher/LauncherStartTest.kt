/*
 * Builds the launcher activity directly from its MAIN/LAUNCHER intent, without choosing a scheme.
 * It checks the application class, a SchemeView somewhere under the main fragment container, and
 * the From and To fields in the card container.
 */
package ru.yandex.metro.launcher

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// The program's start (MetroApplication, then the launcher from its MAIN intent) opens on the
// scheme with the From/To card.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class LauncherStartTest {

    @Test
    fun opensOnTheSchemeWithTheFromToCard() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, main).setup().get()
        // Idling runs the work posted by setup, such as fragment transactions, before the
        // containers are searched.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.application is MetroApplication)
        // The SchemeView can sit at any depth, so the container's whole subtree is searched.
        assertNotNull(find(activity.findViewById<View>(R.id.mainFragmentContainer)!!, SchemeView::class.java))
        val card = activity.findViewById<View>(R.id.cardFragmentContainer)!!
        assertNotNull(card.findViewById<View>(R.id.from_text_field))
        assertNotNull(card.findViewById<View>(R.id.to_text_field))
    }

    /**
     * Returns the view itself if it has the given type. Otherwise it returns the first match found
     * depth-first among the children, or null if there is none. The result is typed only as View.
     */
    private fun find(view: View, type: Class<out View>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }
}
