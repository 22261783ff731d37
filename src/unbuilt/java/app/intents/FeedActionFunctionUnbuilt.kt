// Kind 5 of app.intents.FeedActionFunction (the others are in the class): while the screen is
// started, each scheme component's updates checked (FeedValueSupplier 0). The first commit's
// presenter made it (PresenterAction 5 on schemeStore); its step (FeedValueSupplier 0's ItemMapper 27
// over the presenter's schemeModel.updates) is in no file, and the only work its names give, a scheme
// update check while started, is what the launcher's built app.di3.SchemeUpdateHolder does: kept out
// as its second copy, a guess (README, "Files out of the build").
package app.intents

import actions.ResultMapper
import actions.StateAction
import adapters.ConsumerAdapter
import ads.AdState
import androidx.lifecycle.Lifecycle
import builder.BuilderMapper
import combiners.NextItemCombiner
import effects.EffectAction
import feed.FeedItem
import feedui.FeedAnalytics
import functions.RouteFunction
import handlers.EventHandler
import lifecycleutil.LifecycleObservables
import model.SchemeSelection
import presenters.PresenterAction
import presenters.PresenterCallback
import routing.RouteAction
import scheme.SchemeMapper
import scheme.SchemeMapping
import sessions.FeedSession
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable
import com.gojuno.koptional.Optional

internal fun FeedActionFunction.unbuiltAction(input: Any?): Any? {
        when (kind) {
            5 -> {
                val presenter = this.presenter
                val events = presenter.lifecycleSource.events
                val start = Lifecycle.Event.ON_START
                val stop = Lifecycle.Event.ON_STOP
                // The ON_START/ON_STOP pair bounds this source. FeedValueSupplier kind 0 supplies
                // scheme updates inside that window.
                return LifecycleObservables.whileBetween(events, Pair(start, stop), FeedValueSupplier(0, presenter))
            }
            else -> throw IllegalArgumentException("No feed action of kind $kind")
        }
}
