package app.external

import android.view.MotionEvent
import route.ad.overtop.OverTopBannerViewState
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import app.lifecycle.AppLifecycleEvent as LifecycleEvent
import app.route.duration.RouteWithAlternatives as RouteResult
import app.parcel.states.Selection as RouteSelection
import app.experiments.ExperimentsFragment as MainPanelFragment
import app.parcel.states.EmptyInfoRoute
import app.scheme.camera.AnimatedCameraMove
import app.scheme.camera.CameraChange
import app.scheme.camera.CameraChangeReason
import app.scheme.camera.CameraMove
import app.scheme.camera.FocusCameraMove
import app.scheme.camera.InstantCameraMove
import app.scheme.camera.MoveState
import app.scheme.camera.SchemePosition
import app.scheme.mode.SchemeModeChange
import app.scheme.mode.SchemeModeType
import app.scheme5.SchemeViewState
import app.gesture.LongTap
import app.gesture.ScreenPointSource
import app.gesture.Tap
import app.metro.scheme2.SurfaceObjectBase
import app.metro.scheme2.SurfaceStation
import app.metro.scheme2.SurfaceUserPayload
import app.selection.StationSelection
import com.gojuno.koptional.toOptional
import app.di.AppDependencies
import app.prefs.PreferenceStore
import app.settings.SettingKey
import app.settings.SettingsFunction
import app.transform.ValueTransform
import scheme.listeners.PreferenceKey

/**
 * Each mapperType casts its input to the type that mode expects. A wrong input type throws
 * ClassCastException.
 */
class StateMapper(val mapperType: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = if (mapperType in 17..21 && (input is ScreenPointSource || input is SurfaceObjectBase)) tapStep(input) else when (mapperType) {
        0 -> {
            val currentHistory = input as BackStackState
            val animations = EntryAnimations.newDefault()
            val key = MainPanelFragment::class.java.name
            currentHistory.push(ScreenHistoryEntry(key, 2131427779, animations, 3))
        }

        1 -> {
            val position = input as SchemePosition
            // Pairs the position with itself. Mode 2 reads the second element of such a pair.
            Pair(position, position)
        }

        2 -> (input as Pair<*, *>).second as SchemePosition

        3 -> {
            val event = input as MotionEvent
            // The event is recycled here, so the caller must not use it afterwards. The result is
            // just Unit.
            event.recycle()
            Unit
        }

        // Modes 4, 6 and 7 are identical: each hides the over-top banner by copying the state with
        // shown false.
        4 -> (input as OverTopBannerViewState).copy(shown = false)
        5 -> (input as LifecycleEvent) == LifecycleEvent.ON_ACTIVITY_CREATE
        6 -> (input as OverTopBannerViewState).copy(shown = false)
        7 -> (input as OverTopBannerViewState).copy(shown = false)
        8 -> (input as StationSelection).toOptional()

        9 -> {
            val map = input as Map<*, *>
            map.toList()
        }

        10 -> (input as AppDependencies).settingsState.get().changes

        11 -> {
            val settings = (input as AppDependencies).settingsRepository.get()
            val updates = settings.preferences.observe(SettingKey.DEFAULT)
            updates.switchMapMaybe(SettingsFunction(1, ValueTransform(17, settings)))
        }
        12 -> (input as CameraChange).reason == CameraChangeReason.GESTURE
        13 -> (input as SchemeViewState).route != null
        14 -> (input as Collection<*>) as Iterable<*>
        15 -> (input as SchemeModeChange).type == SchemeModeType.ROUTING
        // The scheme screen's state with no picked station (the build's empty pick).
        16 -> (input as SchemeViewState).copy(pickedStation = EmptyInfoRoute())
        // Modes 17 and 18 are exact complements on the FINISHED state.
        17 -> (input as AnimatedCameraMove).state == MoveState.FINISHED
        18 -> (input as AnimatedCameraMove).state != MoveState.FINISHED

        // An animated move counts as done only once it is finished with no error. Instant and
        // focus moves only need no error, and any other move kind passes.
        19 -> when (val move = input as CameraMove) {
            is AnimatedCameraMove -> move.state == MoveState.FINISHED && move.error == null
            is InstantCameraMove -> move.error == null
            is FocusCameraMove -> move.error == null
            else -> true
        }

        // Every other value, including negatives and anything above 20, reads the route from a
        // RouteResult.
        20 -> (input as RouteSelection<*>).toOptional()
        else -> (input as RouteResult).route
    }
}

/**
 * Modes 17-21 as the scheme presenter's tap chain (metro.surface.FunctionRefDispatcher 15, their
 * only maker) hands them the tap's values; the bodies above read camera moves, classes outside the project
 * that nothing hands them. Inferred from the chain (which step each feeds) and from the
 * presenter's tap handling that the chain replaced (a guess): a long tap opens its
 * station's card (18) and never puts it straight into the route (17); only a tap, not a long or
 * double tap, is reported (19); the tapped station as an optional for the screen's mode (20); the
 * payload of a tapped user object, an ad placemark's model (21).
 */
private fun StateMapper.tapStep(input: Any?): Any? = when (mapperType) {
    17 -> (input as LongTap).let { false }
    18 -> (input as LongTap).let { true }
    19 -> (input as ScreenPointSource) is Tap
    20 -> (input as SurfaceStation).toOptional()
    else -> (input as SurfaceUserPayload).payload
}

/** The settings' stored value of [key] now and on each change (StateMapper mode 11's read). */
internal fun PreferenceStore.observe(key: PreferenceKey) = observeValue(key)
