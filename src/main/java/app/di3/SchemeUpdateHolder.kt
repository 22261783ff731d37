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
import io.reactivex.Single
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

    private val updateChecks: Completable =
        activityScope.activityFlow.between(Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP) {
            preferredSchemeComponentProvider.schemeState.switchMap { component ->
                val schemeId = (component as SchemeHolder).scheme.id
                dependencies.networkConnectivity.getNetworkState().cast(ConnectivityState::class.java)
                    .switchMapCompletable { state ->
                        (SchemeUpdateCheck(dependencies, schemeId, GradientEvaluator())(state) as Single<*>).ignoreElement()
                    }
                    .toObservable<Any>()
            }
        }.ignoreElements()

    override fun bind(holder: BindScope) = holder.add(updateChecks)
}
