/*
 * Several behaviours share one set of untyped fields, and kind and the constructor used decide
 * what primary, secondary and flag hold. As a BiFunction, apply turns the active route session and
 * a list of extra items into a routes-list card state or an error state, keeping the view model's
 * current state when the new one equals it. setHighlighted plays a one-off drag hint on a routes
 * recycler view and keeps that hint in secondary, so a later call can end it. The BrandingInfo
 * getters only cast and return the same fields, so they work only on instances whose fields hold
 * those types.
 */
package app.routes.sheet

import android.animation.AnimatorSet
import android.os.Parcelable
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.animation.TargetAnimatorListener
import app.card.CardDimens
import app.card.CardPosition
import app.card.CardState
import app.card.ErrorState
import app.card.RouteViewDataMapper
import app.card.RoutesListResult
import app.card.RoutesListViewModel
import app.android.util.AndroidUtils
import app.drag.DragUpdateListener
import app.hints.DragHint
import app.items.RouteItem
import app.parcel.states.Selection
import app.route.duration.EnterRouteSection
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import app.route.duration.RouteWithAlternatives
import app.route.duration.TransferSectionModel
import app.route.duration.WaitSectionModel
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import com.yandex.passport.api.ActivityEvent
import com.yandex.passport.api.BadgeLayoutSetup
import com.yandex.passport.api.BrandingInfo
import io.reactivex.functions.BiFunction
import org.joda.time.Duration
import org.joda.time.Instant
import promo.banner.AdsBannerItem2
import route.segment.EnterSegment
import route.segment.ExitSegment
import route.segment.RideSegment
import route.segment.TransferSegment
import route.segment.WaitSegment
import routedetails.ErrorItem
import routedetails.RouteContentState
import routedetails.RouteDetailsItem
import routedetails.RouteWithDetailsItem
import ru.yandex.metro.route.ui.list.widget.RouteWithDetailsRecyclerView

/**
 * Kind 6 builds the routes card's state from a route session (apply); kind 7 runs the routes
 * list's scrolling hint (setHighlighted). The sign-in library's branding (R8's `passport.api.k`, the
 * library's `BrandingInfo`: its primary colour the first field, its branding the second, white
 * label the flag; which of R8's `d`/`e` is which flag is a guess) is made by nothing. The kinds that R8
 * merged in from libraries stand in RouteStateHolderMerged.kt.
 */
class RouteStateHolder : BiFunction<RouteViewDataMapper, List<*>, CardState>, BrandingInfo {

    /**
     * Set by each constructor: 6 and 7 by the typed ones, any value by the three-argument one;
     * nothing in this class reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the view model for kind 6 and the recycler view for kind 7, and is returned by
     * getPrimaryColor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the route session for kind 6; for kind 7 it is null until the first highlight and then
     * holds the latest DragHint.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * For kind 6 it is ANDed with an INITIAL position into the result; for kind 7 it is the last
     * highlighted value; isWhiteLabel also returns it.
     */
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
     * The caller picks kind freely; the argument order is primary, kind, secondary.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Throws ClassCastException unless primary holds a BadgeLayoutSetup; getBranding does the same
     * with secondary.
     */
    override fun getPrimaryColor(): BadgeLayoutSetup = primary as BadgeLayoutSetup

    override fun isVisible(): Boolean = false

    override fun isWhiteLabel(): Boolean = flag

    override fun getBranding(): ActivityEvent = secondary as ActivityEvent

    /**
     * Only valid on a kind 6 instance, because primary and secondary are cast to the view model
     * and an ActiveRouteSession.
     */
    override fun apply(mapper: RouteViewDataMapper, list: List<*>): CardState {
        val viewModel = primary as RoutesListViewModel
        val currentState = viewModel.currentState as CardState
        val session = secondary as ActiveRouteSession
        // A missing selection sends even a non-empty route list to the error branch.
        val selectedRoute = viewModel.selectedRouteUseCase.schemeStateRepo.stateHolder.value.selectedRoute.toNullable()
        val featureEnabled = viewModel.accessibilityManager.isTalkBackEnabled
        val resources = mapper.configurationManager.resources
        val sameOrientation = AndroidUtils.getBooleanFromResources(resources) == mapper.isSelected
        // After an orientation change the card opens expanded in landscape and initial in
        // portrait. Otherwise the last position is kept.
        var position: CardPosition = if (!sameOrientation) {
            if (AndroidUtils.getBooleanFromResources(resources)) CardPosition.EXPANDED else CardPosition.INITIAL
        } else {
            mapper.cardPosition
        }
        val routeKey = Selection(mapper.mapHeader(session.departure), mapper.mapHeader(session.destination))
        @Suppress("UNCHECKED_CAST")
        val routes = session.routes as List<RouteWithAlternatives>
        val newState: CardState

        // Both a route and a selection are needed; otherwise the result is an ErrorState with a
        // single ErrorItem.
        if (routes.isNotEmpty() && selectedRoute != null) {
            // A previous error always reopens the card at INITIAL; a previous result keeps its
            // position only for the same departure and destination pair.
            val isError = currentState is ErrorState
            if (isError) {
                position = CardPosition.INITIAL
            } else if (currentState is RoutesListResult) {
                position = if (routeKey == currentState.header) currentState.cardPosition else CardPosition.INITIAL
            }

            val items = ArrayList<RouteWithDetailsItem>()
            var departureTime = Instant()
            // The last departure time is reused until one refresh interval (the shortest route's
            // time) has passed since it; otherwise "now" is used.
            val lastTime = if (currentState is RoutesListResult) {
                currentState.items.firstOrNull()?.routeItem?.startTime
            } else {
                mapper.updatedAt
            }
            // The previous time comes from the first item of the last result, or else from
            // mapper.updatedAt. For example, with a last time of 10:00 and sumDurations of 25 min,
            // at 10:20 all items keep 10:00, while at 10:26 they use 10:26.
            if (lastTime != null &&
                !departureTime.isAfter(lastTime.withDurationAdded(RouteViewDataMapper.sumDurations(routes), 1))
            ) {
                departureTime = lastTime
            }

            // Only the first AdsBannerItem2 in the list is used, and only the route at index 0
            // receives it.
            val advert = list.filterIsInstance<AdsBannerItem2>().firstOrNull()
            // Details start open only when the resource flag is false and the card is EXPANDED; in
            // every other case the preview is shown.
            val showPreview = AndroidUtils.getBooleanFromResources(resources) || position != CardPosition.EXPANDED
            val settings = mapper.debugPreferences
            val viaPointsEnabled = settings.preferenceManager.readValue<Boolean>(settings.viaPointsEnabled)
            // Via point names are joined with commas, and the text is empty when the repository
            // holds null.
            val viaPointsText = mapper.viaPointsRepository.points.value.orEmpty().joinToString(", ") { it.name }

            val routeItems = routes.mapIndexed { index, route ->
                val routeAdvert = if (index == 0) advert else null
                // Missing durations become zero. A ride section without a service throws on the
                // non-null assertion, and an unknown section type throws
                // NoWhenBranchMatchedException.
                val sections: List<Parcelable> = route.alternatives.map { section ->
                    when (section) {
                        is RideRouteSection -> RideSegment(
                            section.duration ?: Duration.ZERO,
                            !section.alerts.isNullOrEmpty(),
                            mapper.mapRouteItem(section.service!!),
                            ArrayList(section.alternativeServices.orEmpty().map { mapper.mapRouteItem(it) })
                        )
                        is TransferSectionModel -> TransferSegment(
                            section.duration ?: Duration.ZERO,
                            section.alerts.value.isNotEmpty(),
                            section.transfer.longWalk,
                            section.transfer.overgroundWalk
                        )
                        is EnterRouteSection -> EnterSegment(section.duration ?: Duration.ZERO, false)
                        is WaitSectionModel -> WaitSegment(section.duration ?: Duration.ZERO, false)
                        is ExitRouteSection -> ExitSegment(section.duration ?: Duration.ZERO, !section.alerts.isNullOrEmpty())
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Only ride, transfer and exit sections supply alerts; enter and wait sections add
                // none.
                val alerts = route.alternatives.flatMap { section ->
                    when (section) {
                        is RideRouteSection -> section.alerts.orEmpty()
                        is TransferSectionModel -> section.alerts.value
                        is ExitRouteSection -> section.alerts.orEmpty()
                        else -> emptyList()
                    }
                }
                // The formatter is called only when at least one alert exists, so routes without
                // alerts get null text.
                val alertText = if (alerts.isNotEmpty()) mapper.alertFormatter.format(alerts) else null
                val routeItem = RouteItem(
                    sections,
                    route.route.getDuration(),
                    route.route.route.transfersCount,
                    departureTime,
                    alertText,
                    route,
                    routeAdvert,
                    viaPointsEnabled,
                    viaPointsText
                )
                val details = RouteDetailsItem(mapper.detailsMapper.map(route, departureTime))
                val visibility = if (showPreview) RouteContentState.PREVIEW_VISIBLE else RouteContentState.DETAILS_VISIBLE
                RouteWithDetailsItem(routeItem, details, visibility, false)
            }
            items.addAll(routeItems)
            // Matches the selection against each item's raw route details and gives -1 when none
            // matches.
            val selectedIndex = items.indexOfFirst { it.routeItem.rawRouteDetails == selectedRoute }
            // The fourth argument is true only when flag is set and the final position is INITIAL.
            newState = RoutesListResult(
                routeKey,
                items,
                selectedIndex,
                flag && position == CardPosition.INITIAL,
                position,
                featureEnabled,
                showPreview
            )
        } else {
            val items = ArrayList<Any>()
            // string resource id of the message shown instead of routes
            items.add(ErrorItem(2131952570))
            newState = ErrorState(routeKey, items, featureEnabled)
        }
        // An equal new state is dropped in favour of the existing instance.
        return if (currentState != newState) newState else currentState
    }

    /**
     * Acts only on a change of value. Passing false just records it and leaves any running hint
     * animation alone.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (flag != highlighted) {
            flag = highlighted
            if (highlighted) {
                val existingHint = secondary as DragHint?
                if (existingHint != null) {
                    // Ends a still-running earlier hint, so that its listeners finish before a new
                    // hint starts on the same view.
                    val animatorSet = existingHint.animator as AnimatorSet
                    if (animatorSet.isStarted) {
                        animatorSet.end()
                    }
                }

                val recyclerView = primary as RouteWithDetailsRecyclerView
                val hint = DragHint()
                hint.view = recyclerView
                val now = SystemClock.uptimeMillis()
                // A synthetic ACTION_DOWN (action 0) at 0,0 with no meta state, timestamped now,
                // kept on the hint.
                val touchDown = MotionEvent.obtain(now, now, 0, 0f, 0f, 0)
                hint.downEvent = touchDown
                // One listener instance serves both animators, so the outward and return moves
                // update the same hint.
                val updateListener = DragUpdateListener(1, hint)
                // Timeline: 500 ms delay, 600 ms decelerating move to -minWidth, then 200 ms
                // linear return to 0, for 1300 ms in total.
                val highlightAnimator = AnimatorSet().apply {
                    startDelay = 500L
                    val offset = -CardDimens.minWidth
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
                // Kept so that the next highlight can end this animator if it is still running.
                secondary = hint
            }
        }
    }
}
