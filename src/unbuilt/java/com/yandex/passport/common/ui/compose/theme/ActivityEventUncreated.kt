// The kinds of com.yandex.passport.common.ui.compose.theme.ActivityEvent that nothing in the program
// creates: the themed content of the ESIA binding, account upgrader, delete-account, logout sheet,
// standalone web sign-in activities (the built ones set their content otherwise; the biometric,
// plus devices and WebAuthn contents, kinds 7-9, are in the class), and the older scheme database's
// bookmarks/history read. R8 merged them; this stays out of the build (README, "Files out of the build").
// Kinds 2, 3, 4 and 6 now stand in the built ActivityEvent (the upgrader, delete-account, logout
// sheet and standalone web sign-in activities set their content through them); 1 and 10 stay here.
package com.yandex.passport.common.ui.compose.theme

import A0.r_2
import B.G_2
import B.a0_2
import L.k
import L.y_2
import O.l_2
import O.p_2
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.StatefulReporterEvent
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderActivity
import com.yandex.passport.internal.ui.account_upgrade.PerformerHolder
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserCallback
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheet
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetViewModel
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.ShowButtons
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.call.CallSmsCodeViewModel
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity
import app.util3.AppUtilsKt
import s4.ProgressComposables
import scheme.storage.StationDbHelper
import app.routing.legacy.LegacyHistoryItem
import app.routing.legacy.LegacyRoutingRequest
import app.routing.legacy.LegacySchemeUsageData
import app.routing.legacy.LegacyStation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

class ActivityEventUncreated(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val isDark = AppUtilsKt.isDarkTheme(first as UiStyle, composer)
                    val activity = second as EsiaBindActivity
                    // The second theme flag is fixed to false here, while kinds 2, 3 and 6 read it
                    // from the activity component.
                    ThemeComposables.AppTheme(
                        isDark,
                        false,
                        W.f_2.b(-1144470166, Qf.SwitchFunction2(5, activity), composer),
                        composer,
                        384,
                        2
                    )
                }
                Unit
            }
            2 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    ThemeComposables.AppTheme(
                        AppUtilsKt.isDarkTheme(first as UiStyle, composer),
                        (second as AccountUpgraderActivity).component.getProperties().isWhiteLabel,
                        PerformerHolder.content,
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            3 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val isDark = AppUtilsKt.isDarkTheme(first as UiStyle, composer)
                    val activity = second as DeleteAccountActivity
                    ThemeComposables.AppTheme(
                        isDark,
                        activity.component.isWhiteLabel(),
                        W.f_2.b(333741817, Qf.SwitchFunction2(6, activity), composer),
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            4 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val activity = first as LogoutBottomSheetActivity
                    val buttons = second as ShowButtons
                    val params = LogoutBottomSheetParameters(
                        buttons.primaryText,
                        buttons.secondaryText,
                        buttons.showFirstButton,
                        buttons.showSecondButton,
                        buttons.showThirdButton,
                        buttons.items,
                    )
                    val holder = activity.getViewModel()
                    var changedForVm = composer.h(holder)
                    var vm = composer.G()
                    // A new ChooserCallback is built only when h reports the holder as changed or
                    // G returns the l_2.a marker; otherwise the value from G is passed on as it
                    // is.
                    if (changedForVm || vm == l_2.a) {
                        val factory = ChooserCallback(1, holder,
                            LogoutBottomSheetViewModel::class.java, "wish",
                            "wish(Lcom/yandex/passport/internal/ui/challenge/logout/bottomsheet/LogoutBottomsheetWish;)V", 0, 4)
                        // The new factory goes to Z before it is used, so the next call sees it
                        // through G.
                        composer.Z(factory)
                        vm = factory
                    }
                    val reporter = activity.getReporter()
                    val insetsPadding = G_2(B.c_2.e(composer).e, 32)
                    val modifier = a0.m_2.b(a0.i_2.b, r_2.n, a0_2(0, insetsPadding))

                    LogoutBottomSheet.Content(
                        params,
                        reporter,
                        vm as (Any?) -> Any?,
                        modifier,
                        composer,
                        0
                    )
                }
                Unit
            }
            6 -> {
                val composer = p1 as p_2
                val intValue = p2 as Int
                if ((intValue and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val isDark = AppUtilsKt.isDarkTheme(first as UiStyle, composer)
                    val activity = second as StandaloneSlothComposeActivity
                    ThemeComposables.AppTheme(
                        isDark,
                        activity.component.isWhiteLabel(),
                        W.f_2.b(1539540465, Qf.SwitchFunction2(10, activity), composer),
                        composer,
                        384,
                        0
                    )
                }
                Unit
            }
            10 -> {
                // Reads bookmarks and recent history of the scheme; a failed query yields an empty list.
                val db = p1 as StationDbHelper
                val database = p2 as SQLiteDatabase
                // The scheme id is bound as a "?" argument, so it is passed as text and not
                // spliced into the SQL.
                val schemeId = (first as LegacyRoutingRequest).schemeId
                // Each query has its own try, so a failing Bookmarks table still lets History be
                // read and the reverse.
                val bookmarks: List<LegacyStation> = try {
                    // With distinct set to true, repeated station_id rows for one scheme come back
                    // once.
                    database.query(
                        true, "Bookmarks", arrayOf("station_id"),
                        "scheme_id=?", arrayOf(schemeId.toString()), null, null, null, null
                    ).use { cursor ->
                        ArrayList<LegacyStation>().also { list ->
                            if (cursor.moveToFirst()) {
                                // The column index is looked up once per cursor and reused for
                                // every row.
                                val col = cursor.getColumnIndex("station_id")
                                // moveToFirst guards this loop, so an empty cursor leaves the list
                                // empty instead of reading a row that isn't there.
                                do {
                                    list.add(LegacyStation(cursor.getInt(col)))
                                } while (cursor.moveToNext())
                            }
                        }
                    }
                } catch (e: SQLiteException) {
                    // On SQLiteException the bookmarks become an empty list; `use` has already
                    // closed the cursor.
                    emptyList()
                }
                val historyList: List<LegacyHistoryItem> = try {
                    // Only the 20 newest rows by date_created are read, newest first, so older
                    // history is never returned.
                    database.query(
                        true, "History",
                        arrayOf("station_from_id", "station_to_id", "date_created"),
                        "scheme_id=?", arrayOf(schemeId.toString()), null, null,
                        "date_created DESC", "20"
                    ).use { StationDbHelper.readStationPairs(it) }
                } catch (e: SQLiteException) {
                    // A failed history query also yields an empty list, and the station list built
                    // from it is then empty too.
                    emptyList()
                }
                // The stations come from both ends of every history entry, taken in history order.
                LegacySchemeUsageData(
                    historyList,
                    sb.o_2.u0(
                        historyList.flatMap { AppUtilsKt.listOfValues(arrayOf(it.fromStation, it.toStation)) }
                    ),
                    bookmarks
                )
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
