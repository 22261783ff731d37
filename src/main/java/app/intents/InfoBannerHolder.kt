/*
 * Groups the text view and icon image view of an info banner, both bound from the given root view.
 */
package app.intents

import android.support.v4.media.session.F
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.yandex.metro.R

class InfoBannerHolder(val view: View) {

    val infoText by view.F<TextView>(R.id.promo_feed_item_info_text)

    val iconBanner by view.F<ImageView>(R.id.info_icon)

}
