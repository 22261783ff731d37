package app.reactive

import analytics.AdsEvents
import adloading.AdLoaderHolder
import ads.Ad
import ads.AdClient
import android.graphics.Bitmap
import android.net.Uri
import com.yandex.passport.common.analytics.AnalyticsHelper as Q_2
import com.yandex.passport.internal.analytics.AnalyticsSession as O_2
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer
import com.yandex.passport.internal.filter.AccountFilterStore
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.flags.FlagKey
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.StorageCorrupted as K5_2
import com.yandex.passport.internal.core.accounts.AccountRemovalParam as b7_2
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter as f0_2
import com.yandex.passport.internal.social.esia.EsiaRedirect as J_2
import com.yandex.passport.internal.social.esia.EsiaBindPage as N_2
import org.json.JSONObject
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
 * the type that case expects, so a mismatched pair throws ClassCastException. Kinds 17-23 (made by
 * nothing yet) are the sign-in library's: analytics data (17 the session hash, 18 the host's
 * parameters), the announcer's package check (19), stores' corruption handlers (20, 21: reported,
 * read as empty preferences), the experiments' flag dump (22) and the ESIA page's redirect (23).
 * Nothing makes 1-4, 7-14 and 26-28 either (kind 4 only kind 3 makes); they are here on written payloads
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
            22 -> {
                // Writes the value of every listed flag that is part of the experiments into the result;
                // enum flags are written by ordinal. Only the flags the library's Flags object holds are
                // listed (the registration, social, url backup, link and fast auth flags are not in the project).
                val json = p0 as JSONObject
                val savedExperiments = payload as ExperimentsProvider
                val list = listOf(
                        Flags.DIARY, Flags.SSO_ENABLED, Flags.MEMBER_ACCOUNTS_ENABLED, Flags.MASTER_MEMBERS,
                        Flags.NOT_LOGGED_IN_MEMBERS, Flags.LOGOUT_MEMBERS, Flags.REMOVE_MEMBER_ACCOUNTS,
                        Flags.YANDEXMAIL_MULTI_ACCOUNTS, Flags.CREATE_PROFILE, Flags.CREATE_PROFILE_TEAM,
                        Flags.LOGOUT_EXTRA_FLAG, Flags.NEW_DELETE_ACCOUNT_LAUNCHER, Flags.NEW_POPUP_ANIMATION_MODE,
                        Flags.ALTERNATIVE_SLOT_RENDERER, Flags.ALTERNATIVE_MODE, Flags.ENCRYPTION_ENABLED,
                        Flags.ALTERNATIVE_ENCRYPTION_ENABLED, Flags.CACHED_ENCRYPTION_CIPHER, Flags.CUSTOM_TRUST_MANAGER,
                        Flags.ACCOUNT_SYNC_INTERVAL, Flags.encryptCookies, Flags.BOOLEAN_FLAG,
                        Flags.CREDENTIAL_MANAGER_FOR_AUTOLOGIN
                )
                val others = Pair("Others", list)
                val list2 = listOf(Flags.LOGOUT_SHEET_COMPOSE)
                val compose = Pair("Compose", list2)
                val list3 = listOf(Flags.RELOGIN_WEB_AM)
                val web = Pair("Web", list3)
                val list6 = listOf(
                        Flags.SILENT_PUSH_ENABLED,
                        Flags.SILENT_PUSH_DURATION,
                        Flags.DISPLAY_CODE_ONLY_FOREGROUND_APP,
                        Flags.DISPLAY_CODE_FOREGROUND_APP,
                        Flags.PUSH_REGISTRATION_VIA_COROUTINE,
                        Flags.PUSH_REGISTRATION_RETRY_DELAY_MS
                )
                val push = Pair("Push", list6)
                // The group names are only map keys and never reach the JSON. mapOf keeps
                // insertion order, so flags are flattened group by group. A flag listed in two
                // groups would be kept twice.
                val flags = mapOf(
                        others,
                        compose, web,
                        push
                ).values.flatten()
                val list9 = ArrayList<FlagKey<*>>()
                // Only flags whose name appears in the experiments' name set are written. An empty
                // set leaves the JSON unchanged.
                for (flag in flags) {
                    val name = flag.key
                    val experimentFlags = savedExperiments.config!!
                    if (experimentFlags.flagNames.contains(name)) {
                        list9.add(flag)
                    }
                }
                // Every value is collected before anything is written. A flag of an unsupported
                // type throws NoWhenBranchMatchedException before the first put, so the JSON is never left
                // half-filled.
                val pairs = ArrayList<Pair<String, Any?>>(list9.size)
                for (flag in list9) {
                    val name = flag.key
                    val repository = savedExperiments.flagRepository!!
                    val value: Any?
                    val default = flag.defaultValue
                    if (default !is Boolean
                            && default !is Int
                            && default !is String) {
                        if (default !is Enum<*>) {
                            throw NoWhenBranchMatchedException()
                        }
                        value = (repository[flag] as Enum<*>).ordinal
                    } else {
                        value = repository[flag]
                    }
                    pairs.add(Pair(name, value))
                }
                for (pair in pairs) {
                    // In org.json, put replaces an existing key, and a null value removes the key
                    // instead of storing it.
                    json.put(pair.first, pair.second)
                }
                return Unit
            }
            23 -> {
                val uri = p0 as Uri
                val esia = payload as N_2
                val j = J_2(uri)
                esia.intents(j)
                return Unit
            }
            17 -> {
                val data = p0 as MutableMap<String, String>
                val stringOrNull = (payload as O_2).sessionHash
                // The key is set only when a value exists. Otherwise any session_hash already in
                // the map is left as it was.
                if (stringOrNull != null) {
                    data.put("session_hash", stringOrNull)
                }
                return Unit
            }
            19 -> {
                val packageName = p0 as String
                val announcer = payload as AccountsAnnouncer
                val a = announcer.config.accepts(packageName)
                // True only if the config accepts the package and the package is not this
                // app's own.
                return a && !packageName.equals(announcer.context.getPackageName())
            }
            20 -> {
                (payload as f0_2).report(K5_2, b7_2("yandex-datastore", 6))
                return P1.b_2()
            }
            18 -> {
                val data = p0 as MutableMap<String, String>
                // Entries from c overwrite keys already present in data.
                data.putAll((payload as Q_2).analyticsParameters)
                return Unit
            }
            21 -> {
                val filter = payload as AccountFilterStore
                val storageName = AccountFilterStore.STORAGE_NAME
                filter.reporter.report(K5_2, b7_2(storageName, 6))
                return P1.b_2()
            }
            // Fallback for every kind not handled above (29: the roundabout's organization slab, the
            // sign-in DependencyFactory 22). The payload must be a SwitchingProvider, and p0 is
            // ignored; R8's cast of the slab to its type (ContextComponent, not in the project) is dropped.
            else -> (payload as SwitchingProvider).get()
        }
    }
}
