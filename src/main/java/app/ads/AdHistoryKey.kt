package app.ads

import advert.MapKitAd
import androidx.fragment.app.Fragment
import app.ad.BannerAd
import app.ad.screen.AdScreen
import app.external.EntryAnimations
import app.fragment.backstack.StackEntry

/** The back stack entry of a map ad's card: the ad card of [ad] at banner [position]. */
class AdHistoryKey(name: String, val ad: MapKitAd, val position: Int) :
    StackEntry(name, 2131427545, EntryAnimations.overlay) {
    override fun createFragment(): Fragment = AdScreen().apply { promo = BannerAd(ad, position) }
}
