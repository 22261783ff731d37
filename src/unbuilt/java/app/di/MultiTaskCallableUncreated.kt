// Kinds 1 and 6 of app.di.MultiTaskCallable (the fall-through, 7, the route restore, is in the
// class): nothing in the program makes them (kind 1 only app/di/factory/SchemeFlowMapper 0, which
// nothing makes), and they read classes missing from the tree (the scheme storage's lists, scheme
// store requests). R8 merged them into the class; this stays out of the build (README, "Files out
// of the build").
package app.di

import android.net.Uri
import app.di.factory.SchemeFlow
import app.di.factory.SchemeMatcher
import app.di.factory.SchemeSelectCallback
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.SchemeId2Holder
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.ServiceStationId
import app.routing.ActiveRouteSession
import app.routing.RouteSelectionAction
import app.routing.RouteSession
import app.routing.overlay.StationSelectionAction
import app.routing.restore.RestoreFunctionAdapter
import app.routing.restore.RouteRestoreStep
import app.routing.restore.RouteRestorer
import app.routing.restore.StationLookup
import app.routing.selection.RouteEndpoint
import app.routing.selection.RouteEndpointSelection
import app.routing.selection.RouteSelection
import app.scheme.functions.SchemeFunctionAdapter
import app.scheme2.SchemeDescription
import app.scheme2.SchemeStore
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity
import com.yandex.passport.internal.ui.social.gimap.p_2
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Maybe
import com.gojuno.koptional.None

@Suppress("UNCHECKED_CAST")
internal fun MultiTaskCallable.uncreatedTask(): Any? {
        return when (kind) {
            1 -> {
                val curSchemeId = first as SchemeId2Holder?
                val schemeIdResolved = second as SchemeId2Holder?
                val completable: Completable
                // Equal ids, including both null, skip the scheme lookup and the wait for an
                // update.
                if (curSchemeId == schemeIdResolved) {
                    completable = Xa.j_2.b
                } else {
                    val schemeFlow = third as SchemeFlow
                    val schemeList = schemeFlow.schemeStorage.schemeList
                    val castFunction = v3.c_2(15, SchemeListWrapper::class.java)
                    val schemeLists = schemeList.map(castFunction)
                    val matcher = SchemeMatcher(schemeIdResolved, 0)
                    val matchFunction = SchemeFunctionAdapter(27, matcher)
                    // Only scheme lists matching the resolved id pass; the first is used, and none
                    // yields the "Incorrect SchemeId" error.
                    val matched = schemeLists.filter(matchFunction)
                    val firstMatch = matched.take(1)
                    val found = firstMatch.singleElement()
                    val error = IllegalArgumentException("Incorrect SchemeId = $schemeIdResolved")
                    val notFound = Maybe.error(error)
                    val resolved = found.switchIfEmpty(notFound)
                    val selectCallback = SchemeSelectCallback(schemeFlow, schemeIdResolved, 1)
                    val selectFunction = SchemeFunctionAdapter(26, selectCallback)
                    val selection: Completable = resolved.flatMapCompletable(selectFunction)
                    val updates = schemeFlow.schemeUpdater.updates
                    val firstUpdate = updates.take(1)
                    val updated = firstUpdate.singleElement()
                    // The first value from schemeUpdater.updates is chained after the selection,
                    // so it must also arrive before this finishes.
                    completable = selection.d(updated.ignoreElement())
                }
                completable
            }
            else -> {
                // Kind 6.
                val schemeStore = first as SchemeStore
                val requestOnView = second as AttributedScheme
                val requestedId = requestOnView.entry.id
                val description = third as SchemeDescription
                val sameScheme = requestedId == description.schemeId
                val schemeFeature = schemeStore.schemeFeature
                val entry = requestOnView.entry
                // Same id and same version run the view request as is; otherwise the scheme is
                // requested by id, version and date range.
                if (sameScheme) {
                    // A missing scheme or summary gives a null version, which counts as equal only
                    // when the description version is also null.
                    val version = entry.scheme?.summary?.version
                    if (version == description.version) {
                        val completable = schemeFeature.execute(
                            com.yandex.passport.internal.ui.bouncer.roundabout.l_2(28, requestOnView),
                        )
                        return U7.b_2(completable, 1, bb.b0_2.b)
                    }
                }
                val schemeId = entry.id
                val versionFrom = entry.scheme?.summary?.version
                val dateFrom = requestOnView.dateFrom
                val dateTo = requestOnView.dateTo
                val completable = schemeFeature.execute(
                    com.yandex.passport.internal.ui.challenge.webview.d_2(schemeId, versionFrom, dateFrom, dateTo, 1),
                )
                val unitSource = Observable.just(Unit)
                U7.b_2(completable, 1, unitSource)
            }
        }
}
