/*
 * Implements one two-argument function whose behaviour is chosen by kind, with first and second
 * holding the values each branch captured. Kinds 0 to 4 and 6 to 9 are composable bodies. They
 * take a composer and its changed flags, and either skip the group or build a themed screen from
 * first and second. Kind 5 handles a successful phonish sign-in: it reports the success twice and
 * posts the result. Kind 10 reads the bookmarks and recent history of one scheme from SQLite into
 * usage data. Any other kind stores one coroutine context element in an array. Each branch casts
 * its inputs, so a kind paired with the wrong values throws ClassCastException.
 */
package com.yandex.passport.common.ui.compose.theme

import androidx.compose.material3.ColorScheme as k
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.remember
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import com.yandex.passport.internal.ui.sloth.ebs.BiometricScreen
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel as BiometricState
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesActivity
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel as PlusDevicesState
import com.yandex.passport.internal.ui.sloth.plusdevices.PlusDevicesScreen
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNContent
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.DomikSuccessEvent as StatefulReporterEvent
import com.yandex.passport.internal.ui.common.component.composeContent
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.call.CallSmsCodeViewModel
import com.yandex.passport.common.ui.compose.theme.PassportTheme as ThemeComposables
import com.yandex.passport.common.ui.compose.theme.Typography as ThemeTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderActivity
import com.yandex.passport.internal.ui.account_upgrade.PerformerHolder
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheet
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetWish
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.isDarkTheme as isDarkStyle
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.metro.scheme2.SchemeId
import app.routing.legacy.LegacyRoutingRequest as LegacyHistoryItem
import app.routing.legacy.LegacySchemeUsageData
import app.routing.legacy.LegacyStationId as LegacyStation
import app.settings.SwitchFunction2
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import scheme.storage.StationDbHelper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * Several lambda bodies merged into one class; [kind] selects which one runs.
 */
class ActivityEvent(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * What p1 and p2 hold depends on kind: a composer and an Int of changed flags for the
     * composable kinds, a track and a result for kind 5, a helper and an open database for kind
     * 10, and a fold accumulator (ignored) plus an element otherwise; only kind 10 returns
     * something other than Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                // Compose skip check: when the low two bits of the flags equal 2 and the composer
                // reports it may skip, nothing is emitted and the whole group is passed over; with
                // any other bit pattern, or when skipping is off, the body runs again.
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composeContent(composer) {
                    // First supplies the colour scheme and second the inner content, while shapes
                    // and typography always come from the passport theme objects, so only colours
                    // vary between callers of this kind.
                    MaterialTheme(
                        first as k,
                        ThemeComposables.shapes,
                        ThemeTypography.typography,
                        second as @Composable () -> Unit,
                    )
                }
                // Every composable branch ends in Unit so that invoke satisfies the (Any?, Any?)
                // -> Any? contract whichever path was taken.
                Unit
            }
            5 -> {
                val domikTrack = p1 as DomikTrack
                val target = p2 as DomikResult
                (first as CallSmsCodeViewModel).statefulReporter.reportSuccess(StatefulReporterEvent.successPhonishAuth)
                val router = second as DomikRouter
                val analyticsHelper = router.domikReporter
                // The unsubscribe choice is read from the track at this moment, so the report
                // carries whatever value the track's flag holds when sign-in succeeds.
                val flags = domikTrack.unsubscribeMailingStatus
                val screen = analyticsHelper.currentScreen
                val authSuccess = AnalyticsEvent.AUTH_SUCCESS
                val unsubscribe = flags.value
                // A one-entry map, for example unsubscribe_from_maillists to true, sent with the
                // screen the reporter currently considers active.
                val reportParams = mapOf(
                    Pair("unsubscribe_from_maillists", unsubscribe)
                )
                analyticsHelper.report(screen, authSuccess, reportParams)
                // The result is posted only after both reports, so observers of successEvent
                // receive a result that has already been reported.
                router.commonViewModel.successEvent.postValue(target)
                Unit
            }
            2 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The account upgrader's progress (R8's `PerformerHolder.content`, the built
                    // `PerformerHolder.lambda`) in the theme; white-label as the upgrader's component says.
                    ThemeComposables.Theme(
                        isDarkStyle(first as UiStyle, composer),
                        (second as AccountUpgraderActivity).component.getProperties().whiteLabel,
                        PerformerHolder.lambda,
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            // The delete-account screen's content in the theme (R8's `SwitchFunction2` 6): the
            // delete screen on the activity's component, its result ending the activity.
            3 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Darkness is computed inside composition from the UiStyle in first, so the
                    // same activity can be themed light or dark depending on that style.
                    val isDark = isDarkStyle(first as UiStyle, composer)
                    val activity = second as DeleteAccountActivity
                    ThemeComposables.Theme(
                        isDark,
                        activity.component.isWhiteLabel(),
                        composableLambda(composer, 333741817, true, SwitchFunction2(6, activity)),
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            // The logout sheet's content (its activity's `setComposeContent`): the sheet for the
            // store's parameters, its wishes going to the activity, above the navigation bar.
            4 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composeContent(composer) {
                    val activity = first as LogoutBottomSheetActivity
                    val params = second as LogoutBottomSheetParameters
                    // Keyed on the activity, the wish lambda is created once per activity instance
                    // and then reused, so LogoutBottomSheet gets the same callback object on every
                    // recomposition until the activity changes.
                    val vm = remember(activity) { { wish: LogoutBottomSheetWish -> activity.onWish(wish) } }
                    val reporter = activity.logoutReporter
                    // fillMaxWidth is applied before navigationBarsPadding, so the sheet spans the
                    // full width and its content is inset from the navigation bar within that
                    // width.
                    val modifier = Modifier.fillMaxWidth().navigationBarsPadding()

                    LogoutBottomSheet(
                        params,
                        reporter,
                        vm,
                        modifier,
                    )
                }
                Unit
            }
            // The standalone web sign-in's content in the theme: the Compose screen
            // (`SlothRoute`, R8's `SwitchFunction2` 10) on the activity's component.
            6 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isDark = isDarkStyle(first as UiStyle, composer)
                    val activity = second as StandaloneSlothComposeActivity
                    ThemeComposables.Theme(
                        isDark,
                        activity.component.isWhiteLabel(),
                        composableLambda(composer, 1539540465, true, SwitchFunction2(10, activity)),
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            // The WebAuthn screen's content inside its theme (`LogoutSheetLambda`'s last kind): the
            // screen on its component, its challenge unregistered when it closes, its result setting
            // the activity's result and finishing it; each callback remembered while the activity is
            // the same.
            9 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composeContent(composer) {
                    val component = first as WebAuthnComponent
                    val activity = second as RegisterWebAuthNActivity
                    val unregister = remember(activity) { { component.webAuthN.detach() } }
                    val onResult = remember(activity) { SwitchFunction2(12, activity) }
                    // The content receives the component itself plus the two remembered callbacks;
                    // neither callback is rebuilt on recomposition while the activity stays the
                    // same.
                    RegisterWebAuthNContent(component, unregister, onResult)
                }
                Unit
            }
            7 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val actions = second as BiometricVerificationActivity
                    // changed compares the activity with the value stored in the composer's
                    // current slot and records it, and rememberedValue then reads the following
                    // slot; reordering these calls would shift which slot each callback is read
                    // from.
                    var actionsChanged = composer.changed(actions)
                    var logout = composer.rememberedValue()
                    // Each callback below is rebuilt only when changed flags the activity or the
                    // remembered value is p_2.Empty; the two remember pairs run in this fixed order on
                    // every pass. The result (R8's `SwitchFunction2` 11) goes back with its track id.
                    if (actionsChanged || logout == p_2.Empty) {
                        logout = ChallengeFactoryLambda<Any?>(18, actions)
                        composer.updateRememberedValue(logout)
                    }
                    var changedNav = composer.changed(actions)
                    var onLogout = composer.rememberedValue()
                    if (changedNav || onLogout == p_2.Empty) {
                        onLogout = SwitchFunction2(11, actions)
                        composer.updateRememberedValue(onLogout)
                    }
                    // Casts to function types are unchecked at runtime for generics, so a mismatch
                    // in what was remembered would surface only when BiometricScreen calls the
                    // callback.
                    BiometricScreen(
                        first as BiometricState,
                        logout as () -> Any?,
                        onLogout as (Any?, Any?) -> Any?,
                        composer,
                        0
                    )
                }
                Unit
            }
            8 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val actions = second as ManagingPlusDevicesActivity
                    var changed1 = composer.changed(actions)
                    var logout = composer.rememberedValue()
                    // Same rule as the biometric case: a callback is rebuilt only on a change
                    // reported by h or on the p_2.Empty marker.
                    if (changed1 || logout == p_2.Empty) {
                        // Kind 22 builds the no-argument logout callback and Binder2 kind 10 the
                        // one-argument openUrl callback, both bound to the same plus-devices
                        // activity.
                        logout = ChallengeFactoryLambda<Any?>(22, actions)
                        composer.updateRememberedValue(logout)
                    }
                    var changed2 = composer.changed(actions)
                    var openUrl = composer.rememberedValue()
                    if (changed2 || openUrl == p_2.Empty) {
                        openUrl = Binder2(10, actions)
                        composer.updateRememberedValue(openUrl)
                    }
                    // The view model in first and both remembered callbacks go into
                    // PlusDevicesScreen, with 0 passed as its changed flags.
                    PlusDevicesScreen(
                        first as PlusDevicesState,
                        logout as () -> Any?,
                        openUrl as (Any?) -> Any?,
                        composer,
                        0
                    )
                }
                Unit
            }
            // The ESIA binding screen (`SwitchFunction2` 5) in the binding's theme.
            1 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch passes false for white-label rather than asking a component, and
                    // passes 2 where the other theme calls pass 0 in the last argument.
                    val isDark = isDarkStyle(first as UiStyle, composer)
                    val activity = second as EsiaBindActivity
                    ThemeComposables.Theme(
                        isDark,
                        false,
                        composableLambda(composer, -1144470166, true, SwitchFunction2(5, activity)),
                        composer,
                        384,
                        2
                    )
                }
                Unit
            }
            // The older version's usage database read (advert/SchemeStepFunction 9): `first` is the
            // scheme's id (a guess: the step's receiver), the rows the built legacy types.
            10 -> {
                // Reads bookmarks and recent history of the scheme; a failed query yields an empty list.
                val db = p1 as StationDbHelper
                // The database is opened by the caller and used for two queries in sequence; each
                // cursor is closed by use even if reading it throws.
                val database = p2 as SQLiteDatabase
                // The scheme id is converted to a string because SQLite selection arguments are
                // strings; both queries filter with scheme_id=? on this one value.
                val schemeId = (first as SchemeId).value
                val bookmarks: List<LegacyStation> = try {
                    // The query is DISTINCT, so if Bookmarks holds station 5 twice and station 7
                    // once for this scheme, the list gets 5 and 7 once each, in whatever order
                    // SQLite returns them.
                    database.query(
                        true, "Bookmarks", arrayOf("station_id"),
                        "scheme_id=?", arrayOf(schemeId.toString()), null, null, null, null
                    ).use { cursor ->
                        ArrayList<LegacyStation>().also { list ->
                            if (cursor.moveToFirst()) {
                                // The column index is looked up once per cursor and reused for
                                // every row in the do-while, which only starts after moveToFirst
                                // has confirmed there is at least one row.
                                val col = cursor.getColumnIndex("station_id")
                                do {
                                    list.add(LegacyStation(cursor.getInt(col)))
                                } while (cursor.moveToNext())
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    // Only SQLiteException is caught here; the bookmark list falls back to empty
                    // while the history query below still runs.
                    emptyList()
                }
                val historyList: List<LegacyHistoryItem> = try {
                    // The history rows come back newest first by date_created and are capped by
                    // the limit "20", so at most twenty distinct from-to-date rows reach
                    // readStationPairs.
                    database.query(
                        true, "History",
                        arrayOf("station_from_id", "station_to_id", "date_created"),
                        "scheme_id=?", arrayOf(schemeId.toString()), null, null,
                        "date_created DESC", "20"
                    ).use { StationDbHelper.readStationPairs(it) }
                } catch (e: SQLiteException) {
                    // A failed history query leaves both the history list and the derived station
                    // set empty, independent of whether bookmarks succeeded.
                    emptyList()
                }
                // The station set flattens each history pair into its from and to ids;
                // LinkedHashSet keeps first-seen order and drops repeats, so pairs A→B and B→C
                // give A, B, C.
                LegacySchemeUsageData(
                    historyList,
                    LinkedHashSet(
                        historyList.flatMap { listOf(it.from, it.to) }
                    ),
                    bookmarks
                )
            }
            else -> {
                // Fold step: stores each context element at the next index of the array.
                val item = p2 as Element
                // The counter is read before it is incremented, so the first element goes to index
                // 0 and the next to 1; the array must have room for every element folded,
                // otherwise the write throws ArrayIndexOutOfBoundsException.
                val idx = (second as kotlin.jvm.internal.Ref.IntRef).element++
                (first as Array<CoroutineContext>)[idx] = item
                Unit
            }
        }
    }
}
