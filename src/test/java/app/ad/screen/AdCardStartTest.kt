package app.ad.screen

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The routes card of Theatre -> University shows the ad SDK's metro banner over it (the
// billboard of the ads stand-in's file, its picture the stand-in's placeholder); a tap on it opens
// the ad card with the ad's title, whose call button leaves as a dial intent and whose terms
// line opens the advertiser's info.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class AdCardStartTest {

    @Test
    fun theBannerOverTheRoutesOpensTheAdCard() {
        StartApp.addDialer()
        val activity = SchemeTap.theatreToUniversity()
        // The routes and their banner are searched off the main thread.
        val banner = StartApp.await { activity.findViewById<View>(R.id.top_banner)?.takeIf { it.visibility == View.VISIBLE } }
        StartApp.click(banner ?: error("no banner over the routes"))

        assertEquals("Northgate Bakery", activity.findViewById<TextView>(R.id.ad_card_title)!!.text.toString())
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        StartApp.click(activity.findViewById<View>(R.id.ad_card_dial)!!)
        val call = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:+70000000004"), call.data)
        // The terms line opens the advertiser's info.
        StartApp.click(activity.findViewById<View>(R.id.ad_card_terms)!!)
        assertEquals("Bakery Ltd., PSRN 1027700000001\n\nAd", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
