package app.scheme.special

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The scheme list's special scheme (the stand-in's second scheme, marked by its alias) shows
// as the start card's banner; a tap opens that scheme with its info card, whose website row leaves
// as the scheme's web page and whose search lists the scheme's stations; a row opens the special
// station card.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SpecialSchemeStartTest {

    @Test
    fun theStartCardsSpecialSchemeBannerOpensTheSpecialSchemeItsSearchAndStationCard() {
        val activity = StartApp.withScheme()
        val banner = StartApp.await { activity.findViewById<View>(R.id.ad_banner)?.takeIf { it.visibility == View.VISIBLE } }!!
        StartApp.click(banner)

        val card = StartApp.await { activity.findViewById<View>(R.id.specialCardFragmentContainer)?.takeIf { it.findViewById<View>(R.id.description) != null } }!!
        val description = card.findViewById<TextView>(R.id.description)!!
        assertEquals(activity.getString(R.string.special_scheme_expo_description), description.text.toString())
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        StartApp.click(card.findViewById<View>(R.id.link)!!)
        assertEquals(Uri.parse("https://example.org/expo"), started.nextStartedActivity.data)

        StartApp.click(card.findViewById<View>(R.id.search_in_yandex_maps)!!)
        val rows = StartApp.await { activity.findViewById<RecyclerView>(R.id.search_results)?.takeIf { it.childCount == 3 } }!!
        StartApp.click(rows.getChildAt(2))
        val name = StartApp.await { activity.findViewById<TextView>(R.id.special_station_name)?.takeIf { it.text.isNotEmpty() } }!!
        assertEquals("Pavilions", name.text.toString())
    }
}
