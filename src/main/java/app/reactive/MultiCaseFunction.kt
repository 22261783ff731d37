package app.reactive

import analytics.AdsEvents
import android.view.View
import app.advert.MetroKitSettings
import app.di.SwitchingProvider
import app.dispatch4.DeferredAction
import app.parcel.reader.Utils
import app.station.card.StationListHolder
import app.routing.ActiveRouteSession
import io.reactivex.Completable
import promo.banner.AdsBannerItem2
import java.security.MessageDigest
import java.security.cert.X509Certificate

/**
 * Runs one of several unrelated actions, chosen by kind. The payload (and usually p0) is cast to
 * the type that case expects, so a mismatched pair throws ClassCastException. Kinds 1-4, 7-14,
 * 17-23 and 26-28, which nothing in the program makes, stand in MultiCaseFunctionUncreated.kt, out
 * of the build; kind 5 is the station card's focus rect (made by nothing yet); the SwitchingProvider fall-through (29) is made by the sign-in DependencyFactory 22. 25: an entry of the sign-in storage's
 * account set kept while pruning it (`SetForEachContinuation`). 6: the debug panel's
 * state (MetroKitSettings.debugPanelChanges). 16: a banner of the
 * routes list shown (the routes list's ReceiverDispatcher 4), tracked and reported to the route
 * session's ads (DeferredAction 24).
 */
class MultiCaseFunction(val kind: Int, val payload: Any): (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            5 -> {
                // The station card's focus rect: its sheet's visible part (StationListHolder is R8's
                // SettingsHolder, its sheet's card view the lazily found view).
                return Utils.run { (payload as StationListHolder).sheetController.cardView.getVisibleRectAboveBottomSheet() }
            }
            15 -> {
                for (view in payload as Array<View>) {
                    view.invalidate()
                }
            }
            0 -> {
                // Takes a fresh snapshot and swaps in a new cached Maybe. Subscribers that already
                // received the old one are not updated.
                val stateSource = payload as CachedStateSource<Any>
                val state = stateSource.source.firstElement()
                stateSource.cachedState = state.cache()
            }
            6 -> {
                // The boolean is fixed into the mapping when this runs, so each new p0 builds a new
                // stream over the same observed store key, pairing it with each stored value.
                val debugPanelActive = p0 as Boolean
                val settings = payload as MetroKitSettings
                return settings.preferenceManager.observeValue(settings.lastTimestamp).map { Pair(debugPanelActive, it) }
            }
            24 -> {
                // Hashes the encoded public key rather than the whole certificate, so a reissued
                // certificate with the same key gives the same digest. digest() resets the shared
                // instance after each call.
                return (payload as MessageDigest).digest((p0 as X509Certificate).publicKey.encoded)
            }
            16 -> {
                val session = p0 as ActiveRouteSession
                val controller = payload as AdsBannerItem2
                val promoId = controller.promoSummary.promoId
                // Tracking happens on every invoke, as soon as the action is built. It does not
                // wait for the returned action to run.
                AdsEvents.track(1, 1, promoId.id)
                return Completable.fromAction(DeferredAction(session, 24, controller))
            }
            25 -> {
                // True unless the uid is listed and its entry has not expired yet.
                val entry = p0 as com.yandex.passport.internal.storage.IntWrapper
                val uid = entry.uid
                val arrayList = payload as ArrayList<*>
                // The comparison is strict, so an entry expiring exactly at the current
                // millisecond still counts as unexpired.
                return if (!arrayList.contains(uid)) true else entry.expiresAt < System.currentTimeMillis()
            }
            // Fallback for every kind not handled above (29: the roundabout's organization slab, the
            // sign-in DependencyFactory 22). The payload must be a SwitchingProvider, and p0 is
            // ignored; R8's cast of the slab to its type (ContextComponent, in no file) is dropped.
            else -> (payload as SwitchingProvider).get()
        }
    }
}
