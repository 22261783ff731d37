package app.gesture

import android.view.MotionEvent
import app.async.CompletableTask
import app.async.EventSource
import app.async.impl.ActionCompletable
import app.async.impl.CreateCompletable
import app.geometry.center
import app.metrics.toSchemeCoordinate
import app.optional.Holder
import app.sources.CallbackEventSource
import app.sources.empty.EmptyEventSource
import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// A tap placed at the centre of the object's bounding box.
internal fun SchemeView.toTap(): (SurfaceObject) -> Tap = { surfaceObject ->
    val screenPoint = worldToScreen(surfaceObject.bbox.center())
    val worldPoint = surfaceObject.bbox.center()
    Tap(screenPoint, worldPoint, surfaceObject)
}

/**
 * Routes use handler kind 0 and schemes kind 1; ClearAction only clears the route. There is no
 * else branch, so each new SchemeAction type needs a case here.
 */
internal fun SchemeView.toManagerAction(): (SchemeAction) -> CompletableTask = { action ->
    when (action) {
        is RenderRoute -> CreateCompletable(1, ActionHandler(this, action, 0))
        is RenderScheme -> CreateCompletable(1, ActionHandler(this, action, 1))
        ClearAction -> ActionCompletable({ setRoute(null) }, 1)
    }
}

/**
 * Until a surface exists, an empty source is returned, so no surface events flow.
 */
internal fun SchemeView.toSurfaceEvents(): (Holder<Surface>) -> EventSource = { (surface) ->
    if (surface != null) {
        CallbackEventSource(3) { surface }
    } else {
        EmptyEventSource.INSTANCE
    }
}

/**
 * Coordinates are converted to scheme units first. The !! throws when screenToWorld returns null.
 * UP, CANCEL and any other action all map to FINISHED.
 */
internal fun SchemeView.toPointing(): (MotionEvent) -> Pointing = { event ->
    val actionMasked = event.actionMasked
    val screenPoint = ScreenPoint(toSchemeCoordinate(event.x), toSchemeCoordinate(event.y))
    val worldPoint = schemeWindow().screenToWorld(screenPoint)!!
    val surfaceObject = hitTest(screenPoint)
    val state = when (actionMasked) {
        MotionEvent.ACTION_DOWN -> PointingState.BEGAN
        MotionEvent.ACTION_MOVE -> PointingState.IN_PROGRESS
        else -> PointingState.FINISHED
    }
    Pointing(screenPoint, worldPoint, state, surfaceObject)
}

// Touches pass through the scheme while pointing is in progress.
internal fun SchemeView.dispatchChange(): (ScreenPointSource) -> Unit = { event ->
    if (event is Pointing) {
        when (event.state) {
            PointingState.BEGAN -> touchPassThrough = true
            PointingState.IN_PROGRESS -> {
            }
            PointingState.FINISHED -> touchPassThrough = false
        }
    }
    changeEvents.push(event)
}

internal fun SchemeView.toScrolling(): (MotionEvent) -> Scrolling = { event ->
    val actionMasked = event.actionMasked
    val screenPoint = ScreenPoint(toSchemeCoordinate(event.x), toSchemeCoordinate(event.y))
    val worldPoint = schemeWindow().screenToWorld(screenPoint)!!
    val state = when (actionMasked) {
        MotionEvent.ACTION_DOWN -> PointingState.BEGAN
        MotionEvent.ACTION_MOVE -> PointingState.IN_PROGRESS
        else -> PointingState.FINISHED
    }
    Scrolling(screenPoint, worldPoint, state)
}

/**
 * translateAllow and translateRestricted always return opposite results for the same state.
 */
internal fun SchemeView.translateAllow(): (MotionEvent) -> Boolean = {
    touchPassThrough
}

internal fun SchemeView.translateRestricted(): (MotionEvent) -> Boolean = {
    !touchPassThrough
}

/**
 * Strict comparison: a value equal to zoomThreshold returns false.
 */
internal fun SchemeView.isAboveThreshold(): (Double) -> Boolean = { value ->
    value > zoomThreshold
}
