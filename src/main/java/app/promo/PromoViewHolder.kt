/*
 * Fills a promo card from a PromoFeedItem: the cover image, an optional advertiser icon, a
 * gradient badge for new promos, and optional expiry and disclaimer texts. bind runs for each item
 * the holder shows. Because holders are reused, each optional view has its visibility set on every
 * call, whether it is shown or hidden.
 */
package app.promo

import android.graphics.drawable.GradientDrawable
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.android.util.AndroidUtils
import com.bumptech.glide.Glide
import composables.ProgressComposables
import app.log.Logger2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ui.delegate.DelegateViewHolder

class PromoViewHolder(view: View) : DelegateViewHolder(view) {
    private val cover: ImageView by a_2.F(view, R.id.promo_card_cover)
    private val advertiserIcon: ImageView by a_2.F(view, R.id.advertiser_icon)
    private val newBadge: TextView by a_2.F(view, R.id.promo_card_new)
    private val expiration: TextView by a_2.F(view, R.id.promo_card_expiration)
    private val title: TextView by a_2.F(view, R.id.promo_card_title)
    private val disclaimer: TextView by a_2.F(view, R.id.promo_card_disclaimer)

    /**
     * The badge gradient colors are resolved once per holder from resources and reused on every
     * bind.
     */
    private val gradientStart = AndroidUtils.getColorCompat(view.resources, R.color.blue)
    private val gradientEnd = AndroidUtils.getColorCompat(view.resources, R.color.green)

    override fun bind(item: Any) {
        // This is a smart cast, so any other item type throws ClassCastException.
        item as PromoFeedItem

        val promo = item.promo
        val info = promo.itemInfo

        ProgressComposables.loadImage(cover, info.backgroundOriginalImageUrl, info.smallImage)

        info.advertiserImageUrl.let {
            if (it == null) {
                advertiserIcon.visibility = View.GONE
            } else {
                advertiserIcon.visibility = View.VISIBLE

                // DiskCacheStrategy.DATA keeps the fetched source data on disk, so later binds of
                // the same icon URL can load it without fetching it again.
                Glide.with(itemView.context)
                    .asDrawable()
                    .load(it)
                    .apply(imageOptions)
                    .apply(cacheOptions)
                    .into(advertiserIcon)
            }
        }

        newBadge.visibility = if (promo.isNew) View.VISIBLE else View.GONE

        // The badge background is recolored even when the badge is hidden. A background of any
        // other drawable type is only logged, and its colors stay as the layout defines them.
        val drawable = newBadge.background

        if (drawable is GradientDrawable)
            drawable.setColors(intArrayOf(gradientStart, gradientEnd))
        else
            Logger2.logMessage("This background is not GradientDrawable")

        info.periodText.let {
            if (it == null) {
                expiration.visibility = View.GONE
            } else {
                expiration.visibility = View.VISIBLE
                expiration.text = it
            }
        }

        title.text = info.title

        info.disclaimer.let {
            if (it == null) {
                disclaimer.visibility = View.GONE
            } else {
                disclaimer.visibility = View.VISIBLE
                disclaimer.text = it
            }
        }
    }

    companion object {
        /**
         * These are held in the companion, so every holder shares one pair of option objects.
         */
        private val imageOptions = RequestOptions()

        private val cacheOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
    }
}
