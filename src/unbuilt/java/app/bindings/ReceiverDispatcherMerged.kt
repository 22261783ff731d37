// ReceiverDispatcher's kind that is out of the build: 3 (an item registry reference that no file
// makes); the sign-in library's kinds 17-28 and its default are in ReceiverDispatcher (README).
package app.bindings
import app.actions.IntAction
import app.ad.screen.DispatchTask
import app.card.CardMode
import app.card.CleanupAction
import app.card.RoutesListViewModel
import app.card.RxLambdaAdapter
import app.config2.ConfigHolder
import app.deferred.LazyAction
import app.deferred.Transformer
import app.dispatch4.DeferredAction
import app.dispatch4.ObjectWrapper
import app.items.ItemHeader
import app.items.ItemSection
import app.items.RouteItem
import app.listeners.ItemListener
import app.listeners.ItemRegistry
import app.metro.scheme2.RecyclerSetup
import app.metro.scheme2.ServiceStationInfo
import app.operators.FlowCombiner
import app.parcel.states.LabelKind
import app.reactive.MultiCaseFunction
import app.routing.ActiveRouteSession
import app.routing.RoutingEvent
import app.routing.SchemeStateUpdater
import app.rx.RxAdapter
import app.scheme2.SchemeFeature
import app.specialinfo.SpecialInfoAction
import app.streams.CombinedSource
import app.streams.ObservableResult
import app.support.Functions
import promo.banner.AdsBannerItem
import routedetails.RouteContentState

internal fun ReceiverDispatcher.outOfBuildKind(arg: Any?): Any? = when (dispatchId) {
        3 -> (this.receiver as ItemRegistry).let { registry ->
            registry.listeners.add(arg as ItemListener)
            Unit
        }
        else -> throw AssertionError(dispatchId)
}
