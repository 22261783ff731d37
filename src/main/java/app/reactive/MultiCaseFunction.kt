package app.reactive

import analytics.AdsEvents
import adloading.AdLoaderHolder
import ads.Ad
import ads.AdClient
import android.graphics.Bitmap
import app.items.RouteSectionViewHolder
import app.metro.scheme2.RecyclerSetup
import banners.AdWithImage
import com.yandex.passport.api.PassportTheme as s0_2
import com.yandex.passport.internal.ui.bouncer.model.AddNewAccountAction as y0_2
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData as K0_2
import divs.DivInfoHolder
import feature.CompletableFactory
import feature.ContentSection
import io.reactivex.CompletableSource
import io.reactivex.Maybe as RxSource
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDelayWithCompletable as DelayedSingle
import route.RouteUpdate
import screen.ScreenEvent
import screen.ScreenEvents
import tracking.CardPositionTracker
import tracking.CardPositionTracker as EventSubject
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
 * the type that case expects, so a mismatched pair throws ClassCastException. Kinds 17-23, which
 * nothing in the program makes, stand in MultiCaseFunctionUncreated.kt, out of the build. Nothing
 * makes 1-4, 7-14 and 26-28 either (kind 4 only kind 3 makes); they are here on written payloads
 * (ads, screen, divs, route.RouteUpdate, feature) and the bouncer's wish source (27) and
 * master chooser (28), whose created profile data is sent as AddNewAccountAction; kind 5 is the station card's focus rect (made by nothing yet); the SwitchingProvider fall-through (29) is made by the sign-in DependencyFactory 22. 25: an entry of the sign-in storage's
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
            9 -> {
                // Returns the payload itself and ignores p0; kind 11 does the same.
                return payload as ScreenEvent
            }
            14 -> {
                return Utils.run { (payload as ContentSection).content.getVisibleRectAboveBottomSheet() }
            }
            11 -> {
                return payload as RouteUpdate
            }
            7 -> {
                // Emits Unit to the subject and also returns it, so callers can chain on the
                // emitted value.
                val subject = (payload as ScreenEvents).subject as EventSubject
                val unit = Unit
                subject.emit(unit)
                return unit
            }
            10 -> {
                val event = p0 as ScreenEvent
                ((payload as DivInfoHolder).job as CardPositionTracker).emit(event)
                return Unit
            }
            3 -> {
                val ad = p0 as Ad
                // Loads the banner for this ad, then maps the result through kind 4 so the loaded
                // bitmap is paired with the same ad.
                val n = ((payload as AdLoaderHolder).client as AdClient).loadBanner(ad.bannerId)
                val inner = MultiCaseFunction(4, ad)
                val mapper = RemoteCommandService(17, inner)
                return n.map(mapper)
            }
            13 -> {
                val routeSectionViewHolder = payload as RouteSectionViewHolder
                // An expanded section turns the icon from -180 back to 0 degrees. A collapsed one
                // turns it from 0 to 180.
                if (routeSectionViewHolder.isExpanded) {
                    RecyclerSetup.animateRotation(routeSectionViewHolder.getDropdownIcon2(), -180.0f, 0.0f)
                } else {
                    RecyclerSetup.animateRotation(routeSectionViewHolder.getDropdownIcon2(), 0.0f, 180.0f)
                }
                return Unit
            }
            8 -> {
                val unit = p0 as Unit
                ((payload as ScreenEvents).subject as CardPositionTracker).emit(unit)
                return Unit
            }
            12 -> {
                val update = p0 as RouteUpdate
                ((payload as ScreenEvents).subject as CardPositionTracker).emit(update)
                return Unit
            }
            1 -> {
                val value = (payload as kotlin.reflect.KProperty1<Any?, Any?>).get(p0)
                // A missing value completes the Maybe empty instead of emitting null.
                return if (value == null) RxSource.empty<Any>() else RxSource.just(value)
            }
            26 -> {
                val isDark = (payload as s0_2) == s0_2.DARK
                return isDark
            }
            4 -> {
                val bitmap2 = p0 as Bitmap
                val ad = payload as Ad
                return AdWithImage(ad, bitmap2)
            }
            2 -> {
                // The factory gets the same p0 that the single later emits, so the completable can
                // depend on that value.
                val completable = (payload as CompletableFactory).invoke(p0) as CompletableSource
                val single = Single.just(p0)
                return DelayedSingle(single, completable)
            }
            27 -> {
                val wish = y0_2(p0 as K0_2)
                (payload as com.yandex.passport.internal.ui.bouncer.BouncerWishSource).send(wish)
                return Unit
            }
            28 -> {
                val wish = y0_2(p0 as K0_2)
                (payload as com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserView).wishSource.send(wish)
                return Unit
            }
            // Fallback for every kind not handled above (29: the roundabout's organization slab, the
            // sign-in DependencyFactory 22). The payload must be a SwitchingProvider, and p0 is
            // ignored; R8's cast of the slab to its type (ContextComponent, in no file) is dropped.
            else -> (payload as SwitchingProvider).get()
        }
    }
}
