package app.routes.sheet

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.advert.AdvertEntry
import app.animation.TargetAnimatorListener
import app.card.CardDimens
import app.card.CardPosition
import app.card.CardState
import app.card.CardTransforms
import app.card.ErrorState
import app.card.PendingState
import app.card.RouteViewDataMapper
import app.card.RoutesListViewModel
import app.card.RoutesState
import app.display.DisplayUtils
import app.drag.DragUpdateListener
import app.hints.DragHint
import app.items.DetailsItem
import app.items.DetailsVisibility
import routedetails.ErrorItem
import app.items.ListItem
import app.items.RouteItem
import app.items.sections.PassageSectionView
import app.items.sections.RideSectionView
import app.items.sections.SectionView
import app.items.sections.StaySectionView
import app.items.sections.TransferSectionView
import app.items.sections.WalkSectionView
import app.optional.OptionalValue
import app.route.model.PassageSection
import app.route.model.RideSection
import app.route.model.RouteOption
import app.route.model.StaySection
import app.route.model.TransferSection
import app.route.model.WalkSection
import app.routekey.RouteKey
import app.routes.data.RouteData
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.SelectedRouteProperty
import io.reactivex.functions.BiFunction
import org.joda.time.Instant
import ru.yandex.metro.route.ui.list.widget.RouteWithDetailsRecyclerView

/**
 * Kind 6 builds the routes card's state from a route session (apply); kind 7 runs the routes
 * list's scrolling hint (setHighlighted). The kinds that R8 merged in from libraries stand in
 * RouteStateHolderMerged.kt.
 */
class RouteStateHolder : BiFunction<RouteViewDataMapper, List<*>, CardState> {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var flag: Boolean = false


    constructor(viewModel: RoutesListViewModel, session: RouteSession, flag: Boolean) {
        kind = 6
        primary = viewModel
        secondary = session
        this.flag = flag
    }

    constructor(view: RouteWithDetailsRecyclerView) {
        kind = 7
        primary = view
    }

    /**
     * Builds the next card state from the active session. If the result equals the current state,
     * the current instance is returned instead.
     */
    override fun apply(mapper: RouteViewDataMapper, list: List<*>): CardState {
        val viewModel = primary as RoutesListViewModel
        val currentState = viewModel.state.current() as CardState
        val session = secondary as ActiveRouteSession
        val selection = viewModel.selection
        val selectedRoute = (selection.store.observe(SelectedRouteProperty.SELECTED).snapshot() as OptionalValue)
            .orNull() as RouteOption?
        val featureEnabled = viewModel.featureFlag.isEnabled()
        val resourcesHolder = mapper.resourcesHolder
        val sameOrientation = DisplayUtils.isLandscape(resourcesHolder.resources) == mapper.lastLandscape
        val resources = resourcesHolder.resources
        // After an orientation change the card opens expanded in landscape and initial in
        // portrait. Otherwise the last position is kept, falling back to INITIAL.
        var position: CardPosition = if (!sameOrientation) {
            if (DisplayUtils.isLandscape(resources)) CardPosition.EXPANDED else CardPosition.INITIAL
        } else {
            mapper.lastPosition ?: CardPosition.INITIAL
        }
        val routeKey = RouteKey(mapper.toEndpoint(session.from), mapper.toEndpoint(session.to))
        val routes = session.routes
        val newState: CardState

        if (routes.isNotEmpty() && selectedRoute != null) {
            val isError = currentState is ErrorState
            // An error state always restarts at INITIAL. A routes state keeps its position only
            // for the same from/to key, so a new route pair resets it.
            if (isError) {
                position = CardPosition.INITIAL
            } else if (currentState !is PendingState) {
                if (currentState !is RoutesState) throw NoWhenBranchMatchedException()
                position = if (routeKey == currentState.key) currentState.position else CardPosition.INITIAL
            }

            val items = ArrayList<ListItem>()
            val firstItem = items.getOrNull(0)
            var departureTime = Instant()
            if (currentState is PendingState) {
                val lastTime = mapper.lastDepartureTime
                // The last departure time is reused unless departureTime.c reports true against it
                // plus one refresh interval for these routes. Otherwise "now" is used.
                if (lastTime != null &&
                    !departureTime.c(lastTime.withDurationAdded(RouteViewDataMapper.refreshInterval(routes), 1))
                ) {
                    departureTime = lastTime
                }
            } else if (!isError) {
                if (currentState !is RoutesState) throw NoWhenBranchMatchedException()
                val previousItems = currentState.items
                if (firstItem == previousItems.getOrNull(0)) {
                    val previousTime = (previousItems.first() as RouteItem).data.departureTime
                    if (!departureTime.c(previousTime.withDurationAdded(RouteViewDataMapper.refreshInterval(routes), 1))) {
                        departureTime = previousTime
                    }
                }
            }

            val advert = list.filterIsInstance<AdvertEntry>().firstOrNull()?.advert
            val showPreview = DisplayUtils.isLandscape(resources) || position != CardPosition.EXPANDED

            val routeItems = routes.mapIndexed { index, route ->
                val routeAdvert = if (index == 0) advert else null
                val settings = mapper.settings
                val settingValue = settings.store.read(settings.key).value() as Boolean
                val lineNamesText = (mapper.lineNames.source.current() as List<*>)
                    .joinToString(", ", transform = CardTransforms(9))
                val sectionViews: List<SectionView> = route.sections.map { section ->
                    when (section) {
                        is RideSection -> RideSectionView(
                            section.duration(),
                            section.alerts.value.isNotEmpty(),
                            mapper.toStopView(section.boardingStop()),
                            section.stops.value.map { mapper.toStopView(it) }
                        )
                        is TransferSection -> {
                            val transfer = section.transfer
                            TransferSectionView(
                                section.duration(),
                                section.alerts.value.isNotEmpty(),
                                transfer.longWalk,
                                transfer.overgroundWalk
                            )
                        }
                        is WalkSection -> WalkSectionView(section.duration(), false)
                        is StaySection -> StaySectionView(section.stayDuration, false)
                        is PassageSection -> PassageSectionView(
                            section.passageDuration,
                            section.alerts.value.isNotEmpty()
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val summary = route.summary
                val duration = summary.duration()
                val transfersCount = summary.route.transfersCount
                val alerts = route.sections.flatMap { section ->
                    when (section) {
                        is RideSection -> section.alerts.value
                        is TransferSection -> section.alerts.value
                        is PassageSection -> section.alerts.value
                        else -> emptyList()
                    }
                }
                val alertText = if (alerts.isNotEmpty()) mapper.alertFormatter.format(alerts) else null
                val data = RouteData(
                    sectionViews,
                    duration,
                    transfersCount,
                    departureTime,
                    alertText,
                    route,
                    routeAdvert,
                    settingValue,
                    lineNamesText
                )
                val details = DetailsItem(mapper.detailsMapper.map(route, departureTime))
                val visibility = if (showPreview) DetailsVisibility.PREVIEW_VISIBLE else DetailsVisibility.DETAILS_VISIBLE
                RouteItem(data, details, visibility, false)
            }
            items.addAll(routeItems)
            // The index is -1 when the selected route is not among the built items.
            val selectedIndex = items.indexOfFirst { (it as RouteItem).data.route == selectedRoute }
            newState = RoutesState(
                routeKey,
                items,
                selectedIndex,
                flag && position == CardPosition.INITIAL,
                position,
                featureEnabled,
                showPreview
            )
        } else {
            val items = ArrayList<ListItem>()
            // string resource id of the message shown instead of routes
            items.add(ErrorItem(2131952570))
            newState = ErrorState(routeKey, items, featureEnabled)
        }
        // Returning the existing instance when equal lets identity-based observers skip an update.
        return if (currentState != newState) newState else currentState
    }

    /**
     * Runs only on a change of state. Turning highlighting off does not stop a hint already
     * running.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (flag != highlighted) {
            flag = highlighted
            if (highlighted) {
                val existingHint = secondary as DragHint?
                if (existingHint != null) {
                    // A previous hint still animating is ended first so two hints never drive the
                    // view at once.
                    val animatorSet = existingHint.animator as AnimatorSet
                    if (animatorSet.isStarted) {
                        animatorSet.end()
                    }
                }

                val recyclerView = primary as RouteWithDetailsRecyclerView
                val hint = DragHint()
                hint.view = recyclerView
                val now = SystemClock.uptimeMillis()
                // A synthetic touch-down at 0,0 with action 0 starts the drag that the update
                // listener moves.
                val touchDown = MotionEvent.obtain(now, now, 0, 0f, 0f, 0)
                hint.downEvent = touchDown
                val updateListener = DragUpdateListener(1, hint)
                // Timeline: 500 ms delay, 600 ms decelerating move to -hintOffset, then 200 ms
                // linear return to 0, for 1300 ms in total.
                val highlightAnimator = AnimatorSet().apply {
                    startDelay = 500L
                    val offset = -CardDimens.hintOffset
                    val fadeOut = ValueAnimator.ofInt(0, offset).apply {
                        addUpdateListener(updateListener)
                        duration = 600L
                        interpolator = DecelerateInterpolator()
                    }
                    val fadeIn = ValueAnimator.ofInt(offset, 0).apply {
                        addUpdateListener(updateListener)
                        duration = 200L
                        interpolator = LinearInterpolator()
                    }
                    playSequentially(fadeOut, fadeIn)
                    addListener(
                        TargetAnimatorListener(
                            3,
                            hint
                        )
                    )
                }
                hint.animator = highlightAnimator
                highlightAnimator.start()
                // The hint is kept so the next highlight can end it.
                secondary = hint
            }
        }
    }
}
