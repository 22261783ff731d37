// Kind 6 of app.di.MultiTaskCallable (the fall-through, 7, the route restore, and kind 1, the
// scheme switch, since session 33, are in the class): nothing in the program makes it, and it reads
// a scheme store request on view (its entry, version and date range) and sign-in R8 names
// (roundabout l_2 28, webview d_2) that no file shows as scheme requests. R8 merged them into the class; this stays out of the build (README, "Files out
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
