package app.di3

import androidx.lifecycle.Lifecycle
import app.binding.BindScope
import app.metro.scheme.GradientEvaluator
import app.network.ConnectivityState
import app.scheme.update.SchemeUpdateCheck
import app.scheme.update.SchemeUpdateDependencies
import app.scheme2.PreferredSchemeComponentProvider
import app.ui.lifecycle2.between
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import mappers.ItemMapper
import scheme.SchemeMapping
import ui.lifecycle2.ActivityScope

/**
 * The launcher's second lifecycle-bound object (the activity graph's ChooserRenderLambda 0): while
 * the activity is started, the preferred scheme is checked for an update each time the network
 * connects (SchemeUpdateCheck 1), and an update found starts its session (SchemeUpdateCheck 0).
 * The request names no source.
 */
class SchemeUpdateHolder(
    activityScope: ActivityScope,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    dependencies: SchemeUpdateDependencies,
) : ScopedHolder() {

    /**
     * The preferred scheme's update check (SchemeUpdateCheck 1) with each network state; ItemMapper
     * 27 runs it. The start card's presenter reads it too, as its schemeModel (FeedValueSupplier 0).
     */
    val updates: Observable<Pair<SchemeUpdateCheck, ConnectivityState>> =
        preferredSchemeComponentProvider.schemeState.switchMap { component ->
            val schemeId = (component as SchemeHolder).scheme.id
            val check = SchemeUpdateCheck(dependencies, schemeId, GradientEvaluator())
            dependencies.networkConnectivity.getNetworkState().cast(ConnectivityState::class.java)
                .map { state -> check to state }
        }

    @Suppress("UNCHECKED_CAST")
    private val updateChecks: Completable =
        activityScope.activityFlow.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP) {
            updates.switchMapCompletable(SchemeMapping(0, ItemMapper(27)) as Function<Any, CompletableSource>)
                .toObservable<Any>()
        }.ignoreElements()

    override fun bind(holder: BindScope) = holder.add(updateChecks)
}
