// Kinds 2 and 3 of app.di.MultiTaskCallable: a served library's code that R8 merged into the class
// (WorkManager's work database query, its WorkProgress/WorkSpec DAOs, and its executor submit:
// androidx.work:work-runtime, which the build has, so one copy is built). They stay out of the build
// (README, "Files out of the build"); the sign-in library's kinds 4 and 5 are in the class.
package app.di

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
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
}
