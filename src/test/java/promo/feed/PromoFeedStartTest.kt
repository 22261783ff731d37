/*
 * Drives the app from its first start into the promo feed and then into one promo's details card,
 * checking each step against the real views. Every move is a click through StartApp, which idles
 * the main looper afterwards, so fragments and list rows are in place before the next lookup.
 * Started activities are read from the activity's Robolectric shadow, one at a time, and the
 * copied code is read from the application's clipboard service.
 */
package promo.feed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The start card's offers open the promo feed (PanelAction 19) with the promos of the ads
// stand-in's file; a promo opens its details card, whose code is revealed and copied, and whose
// call, website and share rows leave the app as intents.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class PromoFeedStartTest {

    @Test
    fun aPromoOfTheFeedOpensItsCardWhoseActionsLeaveAsIntents() {
        // The dialer has to be registered before the launch, because its intent filter
        // (ACTION_DIAL, default category, tel scheme) is what the details card's call row is
        // checked against later on.
        StartApp.addDialer()
        val activity = StartApp.withScheme()
        StartApp.click(activity.findViewById<View>(R.id.promo_view)!!)
        val feed = activity.findViewById<RecyclerView>(R.id.promo_feed_list)!!
        // The feed holds exactly two promos; getChildAt(0) depends on the first row having been
        // laid out by the idle inside click.
        assertEquals(2, feed.adapter!!.itemCount)
        StartApp.click(feed.getChildAt(0))

        assertEquals("Coffee at Theatre", activity.findViewById<TextView>(R.id.promo_details_title)!!.text.toString())
        // The show-code click comes before the copy click, which is the order the card presents
        // them in.
        StartApp.click(activity.findViewById<View>(R.id.promo_details_show_code)!!)
        StartApp.click(activity.findViewById<View>(R.id.promo_details_copy_code)!!)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RIVER2", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val started = shadowOf(activity)
        // nextStartedActivity removes one intent per call and returns null when none is left. This
        // loop throws away every intent started so far, so the next read gives the intent from the
        // call row's click.
        while (started.nextStartedActivity != null) Unit
        StartApp.click(activity.findViewById<View>(R.id.promo_details_call_text)!!)
        val call = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // A tel: URI under ACTION_DIAL opens the dialer with the number filled in. It matches the
        // filter that addDialer registered.
        assertEquals(Uri.parse("tel:+70000000001"), call.data)
        StartApp.click(activity.findViewById<View>(R.id.promo_details_website_text)!!)
        // Only the website row's URI is checked here, not its action.
        assertEquals(Uri.parse("https://example.org/coffee"), started.nextStartedActivity.data)
        StartApp.click(activity.findViewById<View>(R.id.promo_details_share)!!)
        val share = started.nextStartedActivity
        // The share row wraps its send intent in a chooser, so the text has to be read from the
        // intent stored in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The untyped getParcelableExtra is deprecated on newer platform levels, and this line
        // suppresses that warning.
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected text is the promo's sharing text, then "with code", then the code revealed
        // above.
        assertEquals("Free second cup with code RIVER2", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    // The feed's close button (a click, given on as Unit) closes the feed.
    @Test
    fun theCloseButtonClosesTheFeed() {
        val activity = StartApp.withScheme()
        StartApp.click(activity.findViewById<View>(R.id.promo_view)!!)
        StartApp.click(activity.findViewById<View>(R.id.promo_feed_close_button)!!)
        // Once the feed closes, its list is no longer in the activity's hierarchy, so findViewById
        // returns null.
        assertNull(activity.findViewById<View>(R.id.promo_feed_list))
    }
}
