/*
 * Renders the ad card's view state onto the card's views and exposes each tappable view's clicks
 * as Observable<Unit> streams for the view model to bind. A separate stream reports where the card
 * sits on screen. Card state comes from the header holder, which is built over the same root view.
 */
package app.ad.screen

import android.graphics.Rect
import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dispatch4.Binder2
import card.sheet.CardStateProvider
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

internal class BannerViewHolder(
    val view: ViewGroup,
) : Binder2<AdDetailsViewState>, AccountItemViews, CardStateProvider {

    val headerHolder = HeaderViewHolder(view)
    val close: View by a_2.F(view, 2131427577)
    val cover: ImageView by a_2.F(view, 2131427616)
    val title: TextView by a_2.F(view, 2131428397)
    val description: TextView by a_2.F(view, 2131427646)
    val dialRound: TextView by a_2.F(view, 2131427652)
    val siteRound: TextView by a_2.F(view, 2131428260)
    val terms: TextView by a_2.F(view, 2131428344)
    val copyToken: TextView by a_2.F(view, 2131427611)

    override fun render(state: AdDetailsViewState) {
        // The view model's state sets picture to null, which clears the cover image.
        cover.setImageBitmap(state.picture)
        title.text = state.title
        description.text = state.description
        copyToken.visibility = if (state.hasToken) View.VISIBLE else View.GONE
        // The dial button wins: with both a phone and a site URL only dial shows, and with neither
        // both buttons are hidden.
        when {
            state.phone != null -> {
                dialRound.visibility = View.VISIBLE
                siteRound.visibility = View.GONE
            }

            state.siteUrl != null -> {
                dialRound.visibility = View.GONE
                with(siteRound) {
                    visibility = View.VISIBLE
                    text = state.actionSiteTitle
                }
            }

            else -> {
                dialRound.visibility = View.GONE
                siteRound.visibility = View.GONE
            }
        }
        with(terms) {
            val disclaimer = state.disclaimer
            if (disclaimer == null) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = disclaimer
            }
        }
        when {
            // The header is attached only while TalkBack is on, which is also when its collapse
            // click can fire.
            state.talkBackEnabled -> headerHolder.attachHeader()
            else -> headerHolder.detachHeader()
        }
    }

    /**
     * RxView.clicks emits a placeholder object, which is mapped to Unit to match the interface's
     * stream type.
     */
    override fun close(): Observable<Unit> = RxView.clicks(close).map { Unit }

    /** The header, shown to TalkBack users, collapses the card. */
    override fun collapse(): Observable<Unit> = RxView.clicks(headerHolder.headerView).map { Unit }

    override fun dial(): Observable<Unit> = RxView.clicks(dialRound).map { Unit }

    override fun openSite(): Observable<Unit> = RxView.clicks(siteRound).map { Unit }

    /** The terms line opens the advertiser's info. */
    override fun openClientInfo(): Observable<Unit> = RxView.clicks(terms).map { Unit }

    /** The card's place on the screen, at once and after each layout: the part of the scheme it covers. */
    override fun subtractFromSchemeFocusRectIntent(): Observable<List<Rect>> {
        val card = headerHolder.cardView
        // The leading just(Unit) gives subscribers one rect at once, before any layout change
        // happens. Each emission fills a new Rect, so lists already sent are never changed later.
        return Observable.just(Unit).concatWith(RxView.layoutChanges(card).map { Unit })
            .map { listOf(Rect().also { card.getGlobalVisibleRect(it) }) }
    }

    override fun getState() = headerHolder.getState()
}
