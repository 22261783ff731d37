/*
 * Draws a `ShowcaseViewState` onto the card: route fields, special-scheme info banner, showcase ad
 * banner, taxi banner, promo badge, and the bottom sheet's peek height and position. The
 * constructor looks up every child view by id, and `requireViewById` throws if an id is absent. It
 * also requires `tabs_view` to sit in a `CoordinatorLayout` with a `ThreePhasedCardBehavior`. Each
 * `render` call refreshes every part from the state alone. The one exception is the showcase
 * banner, which is redrawn only when its state differs from the state cached in its holder.
 */
package app.intents

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dispatch4.Binder2
import androidx.core.graphics.drawable.DrawableCompat
import app.parcel.ColorData
import app.showcase.Background
import app.showcase.ColorBackground
import app.showcase.UrlBackground
import app.utils.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import common.Logger
import common.TextStyles
import org.joda.time.format.DateTimeFormat
import ru.yandex.metro.R
import ru.yandex.metro.route.widget.ad.overtop.OverTopBannerLayout
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import route.ad.overtop.AdPlacement
import route.ad.overtop.OverTopBannerRenderer
import tracking.CardPositionTracker

internal class ShowcaseViewHolder(val container: ViewGroup) : Binder2<ShowcaseViewState> {

    private val resources = container.resources

    val routeFields = RouteFieldsHolder(container.requireViewById<View>(R.id.route_fields))

    val showcaseBanner = BannerHolder(container.requireViewById<View>(R.id.showcase_banner))

    val promoView = NewBadgeHolder(container.requireViewById<View>(R.id.promo_view))
    val adBannerView = InfoBannerHolder(container.requireViewById<View>(R.id.ad_banner))
    val taxiBanner = TaxiBannerHolder(container.requireViewById<View>(R.id.taxi_banner))

    private val tabsView = container.requireViewById<ViewGroup>(R.id.tabs_view)
    private val bottomSheetDecor = container.requireViewById<ViewGroup>(R.id.bottom_sheet_decor)
    val cardVisibility = CardPositionTracker()
    /**
     * Fails at construction with `IllegalArgumentException` unless both casts succeed, so this
     * holder can only be built over a layout whose tabs view carries a `ThreePhasedCardBehavior`.
     */
    private val cardBehavior = run {
        val layoutParams = tabsView.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        (layoutParams.behavior as? ThreePhasedCardBehavior<*>)
                ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
    }.apply {
        // The sheet callback is built around `cardVisibility`, the same tracker instance this
        // holder exposes publicly.
        callback = SheetCallbackAdapter(0, cardVisibility)
    }

    /**
     * Looks up the same `bottom_sheet_decor` id as `bottomSheetDecor`, but typed as
     * `OverTopBannerLayout` for the renderer.
     */
    val adBannerController = OverTopBannerRenderer(
            container.requireViewById<OverTopBannerLayout>(R.id.bottom_sheet_decor),
            tabsView,
            AdPlacement.INSIDE,
    )

    override fun render(state: ShowcaseViewState) {
        routeFields.bind(state.stationsSelection)

        val specialScheme = state.specialSchemeState
        val schemeView = adBannerView.view
        // The view is shown only when the state is non-null and `isVisible`. The text below is
        // still rebuilt for any non-null state, even a hidden one.
        schemeView.visibility = if (specialScheme != null && specialScheme.isVisible) View.VISIBLE else View.GONE
        if (specialScheme != null) {
            val text = SpannableStringBuilder()
            val title = schemeView.resources.getString(R.string.special_scheme_title)
            val titleColor = schemeView.resources.getColor(R.color.special_scheme_title)
            val subtitle = schemeView.resources.getString(R.string.special_scheme_subtitle)
            val subtitleColor = schemeView.resources.getColor(R.color.special_scheme_subtitle)
            val styledTitle = TextStyles.withFont(schemeView.context, title, R.font.special_scheme_title)
            // Each color span covers the whole title or subtitle string.
            styledTitle.setSpan(ForegroundColorSpan(titleColor), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val styledSubtitle = TextStyles.withFont(schemeView.context, subtitle, R.font.special_scheme_subtitle)
            styledSubtitle.setSpan(ForegroundColorSpan(subtitleColor), 0, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            styledSubtitle.setSpan(RelativeSizeSpan(0.8571f), 0, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Joins the title and subtitle with a single space into one styled text for the info
            // banner.
            text.append(styledTitle).append(" ").append(styledSubtitle)
            adBannerView.infoText.text = text
            adBannerView.iconBanner.setImageDrawable(schemeView.context.getDrawable(specialScheme.specialSchemeInfo.iconDrawable))
        }

        val showcaseAd = state.showcaseAdViewState
        // The banner is only re-rendered when its state actually changes
        if (showcaseBanner.currentState != showcaseAd) {
            val bannerView = showcaseBanner.view
            if (showcaseAd == null) {
                bannerView.visibility = View.GONE
            } else {
                bannerView.visibility = View.VISIBLE
                val info = showcaseAd.showcaseAdItem.bannerInfo().bannerInfo
                showcaseBanner.titleView.text = info.title
                showcaseBanner.titleView.setTextColor(info.titleColor)

                val backgroundUrl = info.background.url
                val backgroundColor = info.background.color?.value
                // Picks the background by priority: the URL wins over the color, and if both are
                // absent a warning is logged and `Background.DEFAULT` is used.
                val background = if (backgroundUrl != null) {
                    UrlBackground(backgroundUrl)
                } else if (backgroundColor != null) {
                    ColorBackground(ColorData(backgroundColor))
                } else {
                    Logger.warn("No background for showcase banner")
                    Background.DEFAULT
                }
                // A background that is neither `UrlBackground` nor `ColorBackground` matches no
                // branch and leaves the banner's current background untouched.
                when (background) {
                    is UrlBackground -> {
                        val url = background.url
                        bannerView.visibility = View.VISIBLE
                        // Loads the image as a bitmap, center-cropped with corners rounded by 8dp
                        // converted to pixels, into a target built from the banner view and its
                        // holder.
                        Glide.with(bannerView)
                                .asBitmap()
                                .load(url)
                                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils.dpToPx(8).toInt())))
                                .into(DrawableViewTarget(bannerView, showcaseBanner))
                    }
                    is ColorBackground -> {
                        val color = background.color
                        bannerView.setBackgroundResource(R.drawable.showcase_banner_background)
                        // Mutating before tinting keeps the color on this banner's drawable only,
                        // not on the shared resource.
                        val drawable = bannerView.background.mutate()
                        DrawableCompat.setTint(drawable, color.argb)
                    }
                }

                val iconUrl = info.iconUrl
                if (iconUrl == null) {
                    // `INVISIBLE` hides the icon but keeps its layout space.
                    showcaseBanner.smallIconView.visibility = View.INVISIBLE
                } else {
                    val icon = showcaseBanner.smallIconView
                    Glide.with(bannerView).asBitmap().load(iconUrl).into(ImageViewTarget(icon))
                }
            }
            // Caching the state here means a later render with an equal state (compared by
            // `equals`) skips this whole block, including the image loads.
            showcaseBanner.currentState = showcaseAd
        }

        val taxiState = state.taxiState
        val taxiView = taxiBanner.container
        if (taxiState == null) {
            taxiView.visibility = View.GONE
        } else {
            taxiView.visibility = View.VISIBLE
            // Formats the opening time as 24-hour `HH:mm`; for example, a `LocalTime` of 5:30
            // becomes "05:30" in the banner title.
            val openingTime = DateTimeFormat.forPattern("HH:mm").print(taxiState.metroWillBeOpen)
            taxiBanner.title.text = taxiBanner.resources.getString(R.string.taxi_banner_metro_opens_at, openingTime)
        }

        val promoViewState = state.promoViewState
        promoView.view.visibility = if (promoViewState.isVisible) View.VISIBLE else View.GONE
        // The badge shows only for a positive count; zero or a negative count hides it.
        promoView.newBadge.visibility = if (promoViewState.newPromoCount <= 0) View.GONE else View.VISIBLE

        // A taxi banner selects the taller peek height, so the collapsed card leaves room for the
        // banner.
        val peekHeight = resources.getDimensionPixelSize(
                if (state.taxiState != null) R.dimen.sliding_panel_peek_height_with_taxi
                else R.dimen.sliding_panel_peek_height
        )

        cardBehavior.peekHeight = peekHeight

        // Bottom sheet states: 4 collapsed, 6 half expanded, 3 expanded
        cardBehavior.state = when (state.cardPosition) {
            CardPosition.COLLAPSED -> 4
            CardPosition.HALF_EXPANDED -> 6
            CardPosition.EXPANDED -> 3
        }
    }

}
