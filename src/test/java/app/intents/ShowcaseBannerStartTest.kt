/*
 * Launches the app with a scheme loaded, waits for the showcase banner to become visible, taps it,
 * and checks that the opened ad card shows the title "Night at the Museum".
 */
package app.intents

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The start card's showcase banner (the ads stand-in's showcase ad) opens that ad's card
// (FeedActionRunnable 3, the navigator's step 27).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class ShowcaseBannerStartTest {

    @Test
    fun theShowcaseBannerOpensItsAdCard() {
        val activity = StartApp.withScheme()
        // takeIf yields null while the banner is hidden, so await only hands back a view that is
        // shown.
        val banner = StartApp.await { activity.findViewById<View>(R.id.showcase_banner)?.takeIf { it.visibility == View.VISIBLE } }
        StartApp.click(banner ?: error("no showcase banner"))
        // The title view must exist once the tap has been handled, or the non-null assertion fails
        // first.
        assertEquals("Night at the Museum", activity.findViewById<TextView>(R.id.ad_card_title)!!.text.toString())
    }
}
