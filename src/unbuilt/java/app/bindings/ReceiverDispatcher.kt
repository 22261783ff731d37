package app.bindings

import app.actions.IntAction
import app.ad.screen.DispatchTask
import app.card.CardMode
import app.card.CleanupAction
import app.card.RoutesListViewModel
import app.card.RxLambdaAdapter
import app.config2.ConfigHolder
import app.dispatch4.DeferredAction
import app.dispatch4.ObjectWrapper
import app.items.AlertItem
import app.items.TransitGroup
import app.items.RouteItem
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.operators.FlowCombiner
import app.parcel.states.LabelKind
import app.reactive.MultiCaseFunction
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.SchemeStateUpdater
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import app.scheme2.SchemeFeature
import app.streams.CombinedSource
import app.streams.ObservableResult
import app.support.Functions
import promo.banner.AdsBannerItem2
import routedetails.RouteContentState

// Bound function references; dispatchId selects the target.
class ReceiverDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Each branch casts the receiver and arg to fixed types, so a wrong pairing with dispatchId
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (dispatchId) {
        // Only emitted items reach ItemCommand; the error and completion handlers are empty.
        4 -> (this.receiver as RoutesListViewModel).let { vm ->
            FlowCombiner(
                vm.routingSessionProvider.sessions.ofType(ActiveRouteSession::class.java),
                RxLambdaAdapter(20, MultiCaseFunction(16, arg as AdsBannerItem2)),
                1
            )
        }
        5 -> (this.receiver as RoutesListViewModel).let { outer ->
            Completable.fromAction(
                DeferredAction(
                    arg as AdsBannerItem2,
                    23,
                    outer
                )
            )
        }
        6 -> (this.receiver as RoutesListViewModel).let { vm ->
            (vm.scrollHelper.target as SchemeFeature).selectState(SchemeStateUpdater(arg as LabelKind, 0)).andThen(
                CleanupAction(vm, 0)
            )
        }
        7 -> (this.receiver as RoutesListViewModel).let { src ->
            val consumer = ObjectWrapper(
                0,
                ItemCommand(
                    (this.receiver as RoutesListViewModel),
                    arg as TransitGroup,
                    1
                )
            )
            // Same wiring as case 0, over routeItems, with ItemCommand variant 1.
            CombinedSource(
                src.routeItems,
                consumer,
                Functions.EMPTY_CONSUMER,
                Functions.EMPTY_ACTION
            )
        }.let { ObservableResult(it) }
        8 -> (this.receiver as RoutesListViewModel).let { outer ->
            val id = ServiceStationIds.getId(arg as ServiceStationInfo)
            // Same sequence as case 2, but with RoutesListViewModel as the receiver.
            outer.stationPickUseCase.pickStation(id).andThen(Completable.fromAction(DeferredAction(outer, 21, id)))
        }
        9 -> (this.receiver as RoutesListViewModel).let { outer ->
            Completable.fromAction(
                DeferredAction(
                    outer,
                    22,
                    arg as AlertItem
                )
            )
        }
        10 -> (this.receiver as RoutesListViewModel).let { vm ->
            when (arg as CardMode) {
                CardMode.PREVIEW -> vm.updateItemsVisibility(RouteContentState.PREVIEW_VISIBLE, false)
                CardMode.DETAILS -> vm.updateItemsVisibility(RouteContentState.DETAILS_VISIBLE, false)
                CardMode.DETAILS_FORCED -> vm.updateItemsVisibility(RouteContentState.DETAILS_VISIBLE, true)
            }
        }
        11 -> {
            // Any Number is accepted and truncated toward zero, so 2.9 becomes 2.
            val intValue = (arg as Number).toInt()
            (this.receiver as RoutesListViewModel).let { vm ->
                Completable.defer(IntAction(vm, intValue, 1))
            }
        }
        12 -> (this.receiver as RoutesListViewModel).let { outer ->
            val task = DispatchTask(outer, 12, arg as RouteItem)
            Completable.defer { task.call() as CompletableSource }
        }
        13 -> (this.receiver as ConfigHolder).let { h ->
            val task = DispatchTask(h, 11, arg as RouteSession)
            Single.defer { task.call() as SingleSource<*> }
        }
        // Kinds 0-3 (the route details presenter and item registry, which make none) and
        // 14 on (the sign-in library's readers and parsers) stand in ReceiverDispatcherMerged.kt,
        // out of the build: the program makes kinds 4-13 (the routes list).
        else -> throw AssertionError(dispatchId)
    }
}
