package app.ad.screen

import androidx.fragment.app.Fragment
import app.ad.AdPromo
import app.ad.SummaryCard
import app.external.SimpleHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.StackEntry
import app.fragment.backstack.push
import app.lambdas.AdPlacemarkModel
import card.CardInfo

/** The ad card of [ad] (its texts, picture, call and site), over the scheme. */
fun BackStackState.openAd(ad: AdPromo): BackStackState = push(SimpleHistoryEntry(AdScreen::class.java.name, ad))

/** The ad card of a tapped ad placemark: its promo with the card that the placemark carries. */
fun BackStackState.openAd(ad: AdPlacemarkModel): BackStackState =
    openAd(SummaryCard(ad.ad.toPromoInfo(), CardInfo(ad.ad.native.cardInfo)))

/** The advertiser's info of [ad], as a dialog over the card. */
fun BackStackState.openClientInfo(ad: AdPromo): BackStackState = push(ClientInfoEntry(ad))

/** The entry of the advertiser's info dialog: no container and no animations, as dialogs have. */
private class ClientInfoEntry(private val ad: AdPromo) : StackEntry(ClientInfoDialog::class.java.name, null, null) {
    override fun createFragment(): Fragment = ClientInfoDialog().apply { promo = ad }
}
