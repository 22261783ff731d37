/*
 * Drives a metro scheme view from immutable SchemeViewState snapshots. Each render call toggles
 * the progress view, computes the focus rect, sends scheme and route commands, rebuilds station
 * markers and ad placemarks, and moves the camera for a new accent. Two SyncHelper instances feed
 * the selection layer and the ad placemark layer, and both layers are attached to the scheme view
 * in init. lastState keeps the previous model so that route and scheme changes are found by
 * comparison. mapControls.accent keeps the accent last acted on, so the camera moves once per
 * accent instance.
 */
package app.scheme5

import android.content.res.Resources
import android.graphics.Rect
import android.support.v4.media.session.a_2
import android.view.View
import io.reactivex.Observable
import app.camera.MapControls
import app.dimens.dpToPx
import app.dimens.pxToDp
import app.drawable.StyledPinDrawable
import app.drawable.DrawableBase
import app.gesture.ClearAction
import app.gesture.RenderRoute
import app.gesture.RenderScheme
import app.map.placemark.AdPlacemarkLayer
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationInfo
import app.dispatch4.Binder2
import app.lambdas.AdPlacemarkModel
import app.parcel.states.CurrentRoute
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.PickState
import app.parcel.states.RoutePick
import app.parcel.states.FocusType
import app.parcel.states.Station
import app.placemark.PlacemarkStyle
import app.selection.PlacemarkFactory
import app.selection.SelectionKind
import app.selection.SelectionLayer
import app.selection.StationSelection
import app.surface.trackServiceStation
import app.sync.SyncHelper
import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme.alert.StationFlag
import com.yandex.metrokit.scheme_window.camera.CameraAnimations
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.helpers.ViewHelpers
import app.geometry.center

class SchemeViewPresenter(
    val view: View
) : Binder2<SchemeViewState>, app.scheme5.SchemeView {

    /** The screen's root view. */
    val rootView: View get() = view

    val schemeView: SchemeView by a_2.F(view, R.id.scheme_view)
    private val progressView: View by a_2.F(view, R.id.progress)

    /**
     * Builds the start, finish, pick and badge markers from the view's resources; render reuses it
     * for every snapshot.
     */
    private val markerFactory = PlacemarkFactory(view.resources)
    /**
     * render reads its secondary as the currently shown station selections so it can restore them
     * after a route redraw.
     */
    private val stationAnimator: SyncHelper<StationSelection>
    private val surfaceCameraHelper: SyncHelper<AdPlacemarkModel>
    private val mapControls: MapControls

    /**
     * Read by updateFocusRect each time it runs; null counts as zero insets, and only the left and
     * top insets are applied.
     */
    var focusInsets: WindowInsetsCompat? = null
    /**
     * Holds the last posted focus-rect update so the next render can cancel it before scheduling a
     * newer one.
     */
    private var pendingSetFocusRectRunnable: Runnable? = null

    /**
     * Null before the first render, so a first model with a non-null route counts as a route
     * change, while a null route does not (null equals null).
     */
    private var lastState: SchemeViewState? = null
    /**
     * Starts as EmptyInfoRoute and is only replaced once the scheme view has a main surface.
     */
    private var pickState: PickState = EmptyInfoRoute()

    init {
        // The marker animation duration comes from an integer resource and is widened to Long for
        // the selection layer.
        val selectionLayer = SelectionLayer(view.resources.getInteger(R.integer.marker_animation_duration).toLong())
        stationAnimator = SyncHelper(selectionLayer)
        val adPlacemarkLayer = AdPlacemarkLayer()
        surfaceCameraHelper = SyncHelper(adPlacemarkLayer)
        mapControls = MapControls().apply {
            schemeView = this@SchemeViewPresenter.schemeView
            resources = view.resources
            // Starting from EmptyPick means the first non-empty accent always differs by identity
            // and is acted on.
            accent = EmptyPick
        }
        schemeView.surfaceAttachListener = listOf(selectionLayer, adPlacemarkLayer)
        // The scheme view's insets are kept for the focus rect (SchemeFunctionAdapter's insets
        // listener, which reads no kind; nothing in the project names the one it was made with).
        ViewCompat.setOnApplyWindowInsetsListener(schemeView, SchemeFunctionAdapter(19, this))
    }

    /**
     * Emits once after the root view's first global layout, then completes; the cast fits the
     * interface's Observable<Any>.
     */
    override fun firstGlobalLayout(): Observable<Any> = com.jakewharton.rxbinding2.view.RxView.globalLayouts(rootView).take(1).cast(Any::class.java)

    override fun render(model: SchemeViewState) {
        if (model.isLoading) {
            progressView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the progress view's space in the layout.
            progressView.visibility = View.INVISIBLE
        }

        // Subtrahends arrive in pixels and are converted to dp ScreenRects, which updateFocusRect
        // then receives.
        val subtrahendRects = model.focusRectSubtrahends.map { rect ->
            ScreenRect(
                rect.left.pxToDp(),
                rect.top.pxToDp(),
                rect.right.pxToDp(),
                rect.bottom.pxToDp()
            )
        }

        // Cancels any earlier pending update so that stale subtrahends cannot land after newer
        // ones.
        schemeView.removeCallbacks(pendingSetFocusRectRunnable)
        // getGlobalVisibleRect is only meaningful after layout, so before that the update is
        // posted to the view's message queue.
        if (schemeView.isLaidOut) {
            updateFocusRect(subtrahendRects)
        } else {
            pendingSetFocusRectRunnable = Runnable { updateFocusRect(subtrahendRects) }
            schemeView.post(pendingSetFocusRectRunnable)
        }

        val preferredScheme = model.preferredScheme
        // With no scheme the view is cleared; otherwise RenderScheme is sent again on every
        // render, even when the scheme is unchanged.
        if (preferredScheme == null) {
            schemeView.commandSubject.accept(ClearAction)
        } else {
            schemeView.commandSubject.accept(
                RenderScheme(
                    preferredScheme.scheme,
                    preferredScheme.language,
                    preferredScheme.style
                )
            )
        }

        // The route is compared by equals. On a change, the shown selections are saved, both
        // helpers are emptied, the route is drawn, and then the saved selections are put back on
        // top.
        if (lastState?.route != model.route) {
            val previousSelection = stationAnimator.secondary as Collection<StationSelection>
            stationAnimator.updateSelections(emptyList(), false)
            surfaceCameraHelper.updateSelections(emptyList(), false)
            schemeView.commandSubject.accept(RenderRoute(model.route))
            stationAnimator.updateSelections(previousSelection, false)
        }

        // A scheme counts as changed when its language, id or summary version differs, including
        // going to or from null; both helpers are then cleared before the new markers are built
        // below.
        if (lastState?.preferredScheme?.language != preferredScheme?.language
            || lastState?.preferredScheme?.scheme?.id != preferredScheme?.scheme?.id
            || lastState?.preferredScheme?.scheme?.scheme?.summary?.version != preferredScheme?.scheme?.scheme?.summary?.version
        ) {
            stationAnimator.updateSelections(emptyList(), false)
            surfaceCameraHelper.updateSelections(emptyList(), false)
        }

        val selection = model.stationSelection
        // EmptyInfoRoute carries no pick point, so no pick marker is made for it.
        val pickPoint = when (val pickedStation = model.pickedStation) {
            is RoutePick -> pickedStation.pick
            is InfoRoutePick -> pickedStation.pick
            is InfoPick -> pickedStation.pick
            is EmptyInfoRoute -> null
        }

        // Markers need a scheme style; with no scheme this yields an empty list, so
        // stationAnimator is cleared.
        val pickViewModel = preferredScheme?.style?.let { style ->
            val startViewModel =
                markerFactory.createSelection(selection.first as StationInfo?, SelectionKind.A, R.drawable.start_station, style)
            val finishViewModel =
                markerFactory.createSelection(selection.second as StationInfo?, SelectionKind.B, R.drawable.finish_station, style)
            // The pin drawable follows the station's flags on the main surface. A closed flag wins
            // over a warning flag, and a missing surface or metadata gives no flags, so the plain
            // route_pin is used.
            val customPickViewModel: StationSelection? = (pickPoint as StationInfo?)?.let { stationInfo ->
                val surface =
                    schemeView.mainSurface()?.trackServiceStation(ServiceStationId(stationInfo.station.id, stationInfo.displayService?.id))
                val objectMetadata = surface?.currentSurfaceObject?.metadata?.impl
                val flags = objectMetadata?.stationMetadata?.stationFlags ?: emptyList()
                when {
                    flags.contains(StationFlag.NOTICE_CLOSED) ->
                        markerFactory.createPickSelection(stationInfo, R.drawable.pin_closed)
                    flags.contains(StationFlag.NOTICE_WARNING) ->
                        markerFactory.createPickSelection(stationInfo, R.drawable.pin_warning)
                    else ->
                        markerFactory.createSelection(stationInfo, SelectionKind.PICK, R.drawable.route_pin, style)
                }
            }
            // The user location becomes a centre-anchored pin scaled in screen space, and it does
            // not select its surface object.
            val geolocationSelection = model.userLocation?.let {
                val locationDrawable = DrawableBase(markerFactory.resources, R.drawable.user_location, null)
                val placemarkDrawable = StyledPinDrawable(locationDrawable, markerFactory.createBadgeStyle(null))
                val placemarkStyle = PlacemarkStyle(
                    placemarkDrawable,
                    Point(0.5f, 0.5f),
                    10.0f,
                    PlacemarkSurfaceObject.ScaleMode.SCREEN
                )
                StationSelection(it, SelectionKind.USER, placemarkStyle, selectSurfaceObject = false)
            }

            // The order is start, finish, pick, then user location, with nulls removed.
            listOfNotNull(
                startViewModel,
                finishViewModel,
                customPickViewModel,
                geolocationSelection
            )
        } ?: emptyList()

        stationAnimator.updateSelections(pickViewModel, true)

        // pickState only tracks the picked station once a main surface exists.
        if (schemeView.mainSurface() != null && pickState != model.pickedStation) {
            pickState = model.pickedStation
        }

        // Ad placemarks are pushed on every render, whether or not they changed.
        surfaceCameraHelper.updateSelections(model.adAdPlacemarkModels, false)

        val prevAccent = mapControls.accent
        val accent = model.accent
        // Accents are compared by identity. mapControls.accent is set only after the camera has
        // actually moved, so an accent whose surface or tracker is not ready yet is tried again on
        // the next render.
        if (accent !== prevAccent && accent !is EmptyPick) {
            val schemeView = mapControls.schemeView as SchemeView
            when (accent) {
                is CurrentRoute -> {
                    // The camera is only fitted when the accent's route is the same instance the
                    // view currently shows.
                    if (accent.route === schemeView.viewState.route) {
                        schemeView.surfaceController().routeSurface?.let { surface ->
                            val routeBox = surface.schemeCollection.bbox
                            // The resource value is divided by 1000, so 400 becomes 0.4.
                            val cameraAnimation = CameraAnimations.smoothCameraAnimation(
                                (mapControls.resources as Resources).getInteger(R.integer.current_route_camera) / 1000f
                            )
                            schemeView.cameraController().setCameraFittingBox(routeBox, cameraAnimation)
                            schemeView.debugOverlay.run {
                                if (b) {
                                    if (c != routeBox) {
                                        (d as SchemeView).invalidate()
                                    }
                                    c = routeBox
                                }
                            }
                            mapControls.accent = accent
                        }
                    }
                }
                is Station ->
                    when (accent.focusType) {
                        FocusType.NEAREST -> {
                            // The station is looked up on the main surface first, then on the
                            // route surface.
                            val objectTracker = schemeView.mainSurface()?.trackServiceStation(accent.station)
                                ?: schemeView.surfaceController().routeSurface?.trackServiceStation(accent.station)
                            objectTracker?.currentSurfaceObject?.also { surfaceObject ->
                                SchemeView.moveCameraTo(schemeView, surfaceObject.bbox.center())
                                mapControls.accent = accent
                            }
                        }
                        FocusType.ON_CURRENT -> {
                            val objectTracker = schemeView.mainSurface()?.trackServiceStation(accent.station)
                                ?: schemeView.surfaceController().routeSurface?.trackServiceStation(accent.station)
                            objectTracker?.currentSurfaceObject?.also { surfaceObject ->
                                val mutableRect = schemeView.getFocusRect()
                                val topOffset = 50
                                val leftOffset = 50
                                // For example, a focus rect of (0,0,1000,800) shrinks to
                                // (50,50,950,750).
                                mutableRect.left += leftOffset
                                mutableRect.top += topOffset
                                mutableRect.right -= leftOffset
                                mutableRect.bottom -= topOffset
                                val surfaceObjectCenter = surfaceObject.bbox.center()
                                // The station centre is mapped to screen dp and then to pixels, so
                                // it can be compared with the pixel focus rect.
                                val screenViewPos = schemeView.worldToScreen2(surfaceObjectCenter).let { point ->
                                    android.graphics.Point(
                                        point.x.dpToPx().toInt(),
                                        point.y.dpToPx().toInt()
                                    )
                                }
                                if (!mutableRect.contains(screenViewPos.x, screenViewPos.y)) {
                                    // The point is clamped to the shrunk rect and converted back
                                    // to dp. A station at (1200,300) clamps to (950,300).
                                    val clampedScreenPoint = ScreenPoint(
                                        screenViewPos.x.coerceIn(mutableRect.left, mutableRect.right).pxToDp(),
                                        screenViewPos.y.coerceIn(mutableRect.top, mutableRect.bottom).pxToDp()
                                    )
                                    val clampedWorldPoint = schemeView.schemeWindow()
                                        .screenToWorld(clampedScreenPoint)!!
                                    // Subtracting the world offset from the station to the clamped
                                    // point shifts the camera so the station lands on that clamped
                                    // point at the rect's edge.
                                    val clampedScreenDelta = Point(
                                        clampedWorldPoint.x - surfaceObjectCenter.x,
                                        clampedWorldPoint.y - surfaceObjectCenter.y
                                    )
                                    val cameraTarget = Point(
                                        schemeView.cameraController().camera.position.x - clampedScreenDelta.x,
                                        schemeView.cameraController().camera.position.y - clampedScreenDelta.y
                                    )
                                    SchemeView.moveCameraTo(schemeView, cameraTarget)
                                }
                                mapControls.accent = accent
                            }
                        }
                    }
                else -> {}
            }
        }

        // Both debug flags are forwarded on every render.
        schemeView.setFocusRectOutline(model.outlineFocusRect)
        schemeView.setDrawCameraTarget(model.drawCameraTarget)

        // Stored last, so every comparison above used the previous snapshot.
        lastState = model
    }

    // Cuts each subtrahend out of the visible scheme rect by keeping its largest free side,
    // then shifts the result into view coordinates and applies the insets.
    fun updateFocusRect(subtrahends: List<ScreenRect>) {
        // The rect is in window coordinates, and the subtrahends are cut from it in those same
        // coordinates.
        val visibleSchemeRect = Rect().also(schemeView::getGlobalVisibleRect)
        val offsetX = visibleSchemeRect.left
        val offsetY = visibleSchemeRect.top

        for (item in subtrahends) {
            // Gives the area, or 0 when width or height is negative, so an inverted side can never
            // win.
            fun square(r: Rect) = (r.right - r.left).let { w ->
                if (w < 0) return@let 0
                (r.bottom - r.top).let { h ->
                    if (h < 0) return@let 0
                    w * h
                }
            }

            // The candidates are the parts of the current rect to the right of, below, left of and
            // above the subtractor. For a rect of (0,0,1080,1920) with a subtractor of
            // (0,1500,1080,1920), only "above" has area, 1080×1500, so it wins.
            val subtractor = ViewHelpers.toAndroidRect(item)
            val innerRects = arrayOf(
                Rect(
                    Math.max(visibleSchemeRect.left, subtractor.right),
                    visibleSchemeRect.top,
                    visibleSchemeRect.right,
                    visibleSchemeRect.bottom
                ),
                Rect(
                    visibleSchemeRect.left,
                    Math.max(visibleSchemeRect.top, subtractor.bottom),
                    visibleSchemeRect.right,
                    visibleSchemeRect.bottom
                ),
                Rect(
                    visibleSchemeRect.left,
                    visibleSchemeRect.top,
                    Math.min(visibleSchemeRect.right, subtractor.left),
                    visibleSchemeRect.bottom
                ),
                Rect(
                    visibleSchemeRect.left,
                    visibleSchemeRect.top,
                    visibleSchemeRect.right,
                    Math.min(visibleSchemeRect.bottom, subtractor.top)
                )
            )
            // Strict > keeps the earliest candidate on a tie, in the order right, below, left,
            // above.
            var bestBounds = innerRects[0]
            var square = square(bestBounds)
            for (innerRect in innerRects) {
                val innerSquare = square(innerRect)
                if (innerSquare > square) {
                    bestBounds = innerRect
                    square = innerSquare
                }
            }
            // Each subtrahend narrows the previous result, so their order can change the outcome.
            visibleSchemeRect.set(bestBounds)
        }

        // Shifts the rect back into the scheme view's own coordinates.
        visibleSchemeRect.offset(-offsetX, -offsetY)

        visibleSchemeRect.left += focusInsets?.systemWindowInsetLeft ?: 0
        visibleSchemeRect.top += focusInsets?.systemWindowInsetTop ?: 0

        schemeView.setFocusRect(visibleSchemeRect)
    }

}
