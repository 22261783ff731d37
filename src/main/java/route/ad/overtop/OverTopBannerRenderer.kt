/*
 * Draws OverTopBannerViewState into the banner layout and the route list card behind it. It first
 * picks the layout visibility and card background from placement, the shown flag and content, then
 * rounds corners. It then fills the layout's child views for MapKit or AdsSdk content. AdsSdk
 * content in the NEW state with a request starts a load and pushes Unit into layout.adLoader,
 * which the presenter receives through AdsSdkStartLoading.
 */
package route.ad.overtop

import android.view.View
import android.view.ViewGroup
import app.card.RoundedOutlineProvider
import app.dispatch4.Binder2
import corners.CornerType
import app.utils.CommonUtils
import ru.yandex.metro.route.widget.ad.overtop.OverTopBannerLayout

class OverTopBannerRenderer constructor(
    val layout: OverTopBannerLayout,
    val routeListCardView: ViewGroup,
    val position: AdPlacement
) : Binder2<OverTopBannerViewState> {

    var initialBind = true

    override fun render(state: OverTopBannerViewState) {
        val content = state.content
        // TOP shows whenever content exists, while other placements also need shown. For example,
        // INSIDE with shown false and content set stays hidden.
        val isShowAd = (position == AdPlacement.TOP || state.shown) && content != null

        val cardView: View = routeListCardView
        val layoutVisibility: Int
        if (isShowAd) {
            // After the first bind the card always gets the first background. On the first bind
            // only TOP changes it, and other placements keep their current one.
            if (!initialBind) {
                cardView.setBackgroundResource(2131231319)
            } else if (position == AdPlacement.TOP) {
                cardView.setBackgroundResource(2131231318)
            }
            layoutVisibility = View.VISIBLE
        } else {
            cardView.setBackgroundResource(2131231319)
            // INVISIBLE keeps TOP's space in the layout; GONE collapses other placements.
            layoutVisibility = when (position) {
                AdPlacement.TOP -> View.INVISIBLE
                else -> View.GONE
            }
        }

        val layout = this.layout
        layout.visibility = layoutVisibility
        layout.setBackgroundResource(2131231318)

        // TOP rounds only its top corners and only for MapKit content; INSIDE rounds all corners
        // for any content. Both use a 12 dp radius. Neither branch resets the outline.
        if (isShowAd && position == AdPlacement.TOP && content is MapKit) {
            val cornerPosition = CornerType.TOP
            val cornerRadius = CommonUtils.dpToPx(12)
            layout.clipToOutline = true
            layout.outlineProvider = RoundedOutlineProvider(
                cornerPosition,
                cornerRadius
            )
        } else if (isShowAd && position == AdPlacement.INSIDE) {
            val cornerPosition = CornerType.ALL
            val cornerRadius = CommonUtils.dpToPx(12)
            layout.clipToOutline = true
            layout.outlineProvider = RoundedOutlineProvider(
                cornerPosition,
                cornerRadius
            )
        }

        val verticalLabel = layout.verticalLabel
        // The child views are set per content type after the visibility above.
        when (content) {
            is MapKit -> {
                val picture = content.picture
                verticalLabel.visibility = View.VISIBLE
                layout.bannerPicture.visibility = View.VISIBLE
                layout.closeIcon.visibility = View.VISIBLE
                layout.adsSdkContainer.visibility = View.GONE
                layout.bannerPicture.setImageBitmap(picture)
                val bottomDisclaimer = content.bottomDisclaimer
                // A null or blank disclaimer hides the text view.
                if (bottomDisclaimer != null && !bottomDisclaimer.isBlank()) {
                    layout.bottomDisclaimer.visibility = View.VISIBLE
                    layout.bottomDisclaimer.text = bottomDisclaimer
                } else {
                    layout.bottomDisclaimer.visibility = View.GONE
                }
                layout.requestLayout()
            }

            is AdsSdk -> {
                verticalLabel.visibility = View.GONE
                val loadingState = content.loadingState
                // The container shows only in SUCCESS.
                layout.adsSdkContainer.visibility =
                    if (loadingState != AdLoadState.SUCCESS) View.GONE else View.VISIBLE
                layout.bannerPicture.visibility = View.GONE
                layout.closeIcon.visibility = View.GONE
                layout.bottomDisclaimer.visibility = View.GONE
                // The listener is set again on every render.
                layout.adsSdkContainer.setBannerAdEventListener(content.adEventListener)
                layout.requestLayout()
                // A not yet loaded AdsSdk banner overrides the earlier choice: the layout is GONE
                // and the card background is reset, even when isShowAd was true.
                if (loadingState != AdLoadState.SUCCESS) {
                    cardView.setBackgroundResource(2131231319)
                    layout.visibility = View.GONE
                }
                // A load starts only in NEW; other states only show or hide the container.
                if (loadingState == AdLoadState.NEW) {
                    val adRequest = content.adSdkRequest
                    if (adRequest != null) {
                        val adUnitId = content.advertPageId
                        // The ad unit id is set on the container only once
                        if (!layout.isBannerShown) {
                            layout.adsSdkContainer.setAdUnitId(adUnitId)
                            layout.isBannerShown = true
                        }
                        layout.adsSdkContainer.loadAd(adRequest)
                        // Pushed after loadAd so the presenter's ad loader intent sees each
                        // started load.
                        layout.adLoader.accept(Unit)
                    }
                }
            }

            // Null content leaves the child views as the last render set them; only the layout
            // visibility changed above.
            null -> Unit
        }
    }
}
