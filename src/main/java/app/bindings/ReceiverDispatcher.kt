package app.bindings

import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import app.ad.screen.DispatchTask
import app.card.CardMode
import app.card.RoutesListResult
import app.state.StateHolder
import app.card.RoutesListViewModel
import app.config2.ConfigHolder
import app.dispatch4.DeferredAction
import app.items.AlertItem
import app.items.TransitGroup
import app.items.RouteItem
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.parcel.states.LabelKind
import app.reactive.MultiCaseFunction
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.SchemeStateUpdater
import app.scheme2.AppState
import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import app.scheme2.SchemeFeature
import promo.banner.AdsBannerItem2
import routedetails.RouteContentState
import com.yandex.passport.internal.serialization.EnvironmentUidParser
import routedetails.RouteDetailsItem
import ru.yandex.metro.route.ui.details.CardPosition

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
        // The route details presenter's references: a ride's stops group, the card's position, a
        // tapped station.
        0 -> (this.receiver as RoutePresenter).toggleGroupExpand(arg as TransitGroup)
        1 -> (this.receiver as RoutePresenter).changeCardPosition(arg as CardPosition)
        2 -> (this.receiver as RoutePresenter).openStationInfo(arg as ServiceStationInfo)
        // The current routing session's ad banner was shown (MultiCaseFunction 16 reports it).
        4 -> (this.receiver as RoutesListViewModel).let { vm ->
            vm.routingSessionProvider.sessions.ofType(ActiveRouteSession::class.java).firstElement()
                .flatMapCompletable { MultiCaseFunction(16, arg as AdsBannerItem2)(it) as CompletableSource }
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
        // An end cleared in the card's From/To bar leaves no route: the routes card closes.
        6 -> (this.receiver as RoutesListViewModel).let { vm ->
            (vm.scrollHelper.target as SchemeFeature).updateState { SchemeStateUpdater(arg as LabelKind, 0)(this) as AppState }
                .andThen(Completable.fromAction { vm.navigator.goBack() })
        }
        // A ride's stops group expands or collapses in each route's details that shows it.
        7 -> (this.receiver as RoutesListViewModel).let { vm ->
            val group = arg as TransitGroup
            Completable.fromAction {
                vm.updateState { state ->
                    if (state !is RoutesListResult) {
                        state
                    } else {
                        state.copy(items = state.items.map { item ->
                            val parts = item.routeDetails.routeSectionAndItem
                            val toggled = StateHolder.toggleGroup(parts, group)
                            if (toggled === parts) item else item.copy(routeDetails = RouteDetailsItem(toggled), animationChange = true)
                        })
                    }
                }
            }
        }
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
        // The route paged to becomes the selected one, in the card and on the scheme.
        11 -> {
            // Any Number is accepted and truncated toward zero, so 2.9 becomes 2.
            val index = (arg as Number).toInt()
            (this.receiver as RoutesListViewModel).let { vm ->
                Completable.defer {
                    val route = (vm.currentState as? RoutesListResult)?.items?.getOrNull(index)?.routeItem?.rawRouteDetails
                    if (route == null) {
                        Completable.complete()
                    } else {
                        vm.updateState { (it as? RoutesListResult)?.copy(selectedRoute = index) ?: it }
                        vm.selectedRouteUseCase.schemeStateRepo.updateState { copy(selectedRoute = Some(route)) }
                    }
                }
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
        // Cases 14 to 16 return null when the key is absent.
        14 -> (this.receiver as ExperimentsCurrentSession).preferences.getString(
            arg as String,
            null
        )
        15 -> (this.receiver as ExperimentsStorage).preferences.getString(
            arg as String,
            null
        )
        16 -> (this.receiver as ExperimentsHolder).preferences.getString(arg as String, null)
        // Kind 3 (an item registry, which nothing makes) and 17-28 (the sign-in library's
        // parsers) stand in ReceiverDispatcherMerged.kt, out of the build: the program makes
        // kinds 0-2 (route details) and 4-13 (the routes list). The last kind, the sign-in
        // library's environment-and-uid parser, is the default.
        else -> EnvironmentUidParser.parse(arg as String)
    }
}
