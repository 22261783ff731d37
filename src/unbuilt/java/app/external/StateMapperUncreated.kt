// Modes 0-2, 5, 8-12 and 17-20 of app.external.StateMapper (3, 13-16 are back in the class) and its route fall-through: nothing in the
// program makes them (metro.surface.FunctionRefDispatcher's "StateMapper" 17-21 map taps and
// surface payloads, not camera moves: another merged class under this name), and they read
// classes missing from the tree (camera moves, scheme modes, settings functions, route results).
// R8 merged them into the class; this stays out of the build (README, "Files out of the build").
package app.external

import android.view.MotionEvent
import app.di.AppDependencies
import app.lifecycle.LifecycleEvent
import app.metro.scheme.RouteResult
import app.metro.scheme.RouteSelection
import app.scheme.camera.AnimatedCameraMove
import app.scheme.camera.CameraChange
import app.scheme.camera.CameraChangeReason
import app.scheme.camera.CameraMove
import app.scheme.camera.FocusCameraMove
import app.scheme.camera.InstantCameraMove
import app.scheme.camera.MoveState
import app.scheme.camera.SchemePosition
import app.settings.SettingKey
import app.settings.SettingsFunction
import app.station.selection.StationSelection
import app.transform.ValueTransform

@Suppress("UNCHECKED_CAST")
internal fun StateMapper.uncreatedMode(input: Any?): Any? = when (mapperType) {
        0 -> {
            // Pushes the main panel onto a back stack.
            val currentHistory = input as app.fragment.backstack.BackStackState
            val animations = EntryAnimations.newDefault()
            val key = app.panel.MainPanelFragment::class.java.name
            currentHistory.push(ScreenHistoryEntry(key, 2131427779, animations, 3))
        }

        1 -> {
            val position = input as SchemePosition
            // Pairs the position with itself. Mode 2 reads the second element of such a pair.
            Pair(position, position)
        }

        2 -> (input as Pair<*, *>).second as SchemePosition

        5 -> (input as LifecycleEvent) == LifecycleEvent.ON_ACTIVITY_CREATE
        8 -> M4.c_2.S(input as StationSelection)

        9 -> {
            val map = input as Map<*, *>
            sb.A_2.T0(map)
        }

        10 -> (input as AppDependencies).settingsState.get().changes

        11 -> {
            val settings = (input as AppDependencies).settingsRepository.get()
            val updates = settings.preferences.observe(SettingKey.DEFAULT)
            updates.switchMapMaybe(SettingsFunction(1, ValueTransform(17, settings)))
        }

        12 -> (input as CameraChange).reason == CameraChangeReason.GESTURE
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
        20 -> M4.c_2.S(input as RouteSelection)
        else -> (input as RouteResult).route
}
