// Kinds 2-5 of app.di.MultiTaskCallable: library code that R8 merged into the class (WorkManager's
// work database query and executor submit, the sign-in library's links handler and mail (GIMAP)
// screen factories). The build has those libraries (the sign-in library comes with its own part),
// so these stay out of the build (README, "Files out of the build").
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
internal fun MultiTaskCallable.mergedTask(): Any? {
        return when (kind) {
            2 -> {
                // Rows for id are appended to the caller's list, which must be an ArrayList,
                // before id is passed on; the last call's result is returned.
                val database = (first as K2.e_2).e
                val dao = database.A()
                val id = third as String
                val query = Kf.d_2(id, 20)
                val list = M4.c_2.D(dao.a, true, false, query) as List<Any?>
                (second as ArrayList<Any?>).addAll(list)
                database.z().c(id)
            }
            3 -> {
                val executorHolder = first as T6.f_2
                val callable = second as Callable<*>
                val listener = third as A7.d_2
                // call() returns what submit returns, not the wrapped callable's value.
                val task = C1.c_2(callable, 18, listener)
                executorHolder.b.submit(task)
            }
            4 -> {
                val component = first as PassportProcessGlobalComponent
                val currentAccountManager = component.currentAccountManager
                val accountsRetriever = component.accountsRetriever
                val reporter = (second as LinksHandlingActivity).p
                val autoLoginUseCase = component.autoLoginUseCase
                val preferenceStorage = component.preferenceStorage
                val flagRepository = component.flagRepository
                val commonParamsProvider = component.commonParamsProvider
                val accountFilterRepository = component.accountFilterRepository
                val uri = third as Uri
                // Every dependency comes from the component except the reporter, taken from the
                // activity, and the URI from third.
                com.yandex.passport.internal.links.j_2(
                    currentAccountManager,
                    accountsRetriever,
                    reporter,
                    uri,
                    autoLoginUseCase,
                    preferenceStorage,
                    flagRepository,
                    commonParamsProvider,
                    accountFilterRepository,
                )
            }
            5 -> {
                // Here second is the state and third the component, unlike kind 4 where second is
                // the activity.
                val environment = k4.l_2.O((first as MailGIMAPActivity).l.e.b)
                val accountsUpdater = (third as PassportProcessGlobalComponent).accountsUpdater
                val gimapState = second as p_2
                com.yandex.passport.internal.ui.social.gimap.q_2(gimapState, environment, accountsUpdater)
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
}
