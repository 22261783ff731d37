package app.intents

import android.content.res.Resources
import android.support.v4.media.session.F
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.yandex.metro.R

/**
 * Each call constructs its own holder over the given view, with no shared state.
 */
class BannerHolder(val view: View) {

    val titleView by view.F<TextView>(R.id.promo_feed_item_title)

    val smallIconView by view.F<ImageView>(R.id.promo_feed_item_small_icon)

    val closeView by view.F<ImageView>(R.id.promo_feed_item_close)

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShowcaseAdViewModel

    /** The showcase ad last shown in this banner (ShowcaseViewHolder), null before the first. */
    var currentState: ShowcaseAdViewModel? = null

    val resources: Resources = view.getResources()

}
