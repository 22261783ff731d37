package app.intents

import analytics.Analytics
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The start card's offers icon (FeedActionFunction 7): once the promo feed's items load, the
// icon shows and its appearance is reported with the items' service names (both of the ads
// stand-in's feed ads are "promo").
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class PromoFeedIconStartTest {

    @Test
    fun theOffersIconShowsAndItsAppearanceIsReported() {
        val appeared = ArrayList<Map<String, Any?>>()
        Analytics.instance.addSender(object : Analytics.Sender {
            override fun send(name: String, params: Map<String, Any?>) {
                if (name == "feed.icon-appear") appeared.add(params)
            }
        })
        val activity = StartApp.withScheme()
        StartApp.await { activity.findViewById<View>(R.id.promo_view)?.takeIf { it.visibility == View.VISIBLE } } ?: error("no offers icon")
        assertEquals(mapOf("promo" to ""), appeared.lastOrNull())
    }
}
