/*
 * Maps one incoming value to deferred work, and kind picks the branch. Most kinds only cast the
 * value and wrap a PanelTask with a fixed code, so that presenter step runs only when the
 * Completable is subscribed. Kinds 11 and 14 return what the presenter commands' execute gives,
 * kind 13 reduces state through SwitchFunction2, and kinds from 15 up observe the debug auto dark
 * mode value. The casts throw ClassCastException when a kind gets the wrong input type.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import ui.darkmode.chooser.DarkMode
import app.dispatch4.DeferredAction
import io.reactivex.Completable
import tasks.StoreTask

class SwitchFunction1(val payload: SettingsPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val unit = p1 as Unit
                // Most branches defer work in a Completable around a PanelTask whose code
                // selects the presenter step.
                Completable.fromAction(PanelTask(payload, 10))
            }
            1 -> {
                val darkMode = p1 as DarkMode
                val prefs = payload.preferences
                // The preference stores the enum's name string, and andThen starts the
                // DeferredAction only after that write completes.
                prefs.setPreference(prefs.defaultPreferences.darkModeKey, darkMode.name).andThen(Completable.fromAction(DeferredAction(payload, 9, darkMode)))
            }
            2 -> {
                val unit = p1 as Unit
                val store = payload.storeHolder
                // subscribeOn makes the StoreTask run on the store's main-thread scheduler
                // whenever the Completable is subscribed.
                Completable.fromAction(StoreTask(9, store)).subscribeOn(
                    store.mainThreadScheduler
                )
            }
            3 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 2))
            }
            4 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 9))
            }
            5 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 0))
            }
            6 -> {
                val throwable = p1 as Throwable
                Completable.fromAction(PanelTask(payload, 8))
            }
            7 -> {
                val lifecycleOwner = p1 as Lifecycle.Event
                Completable.fromAction(PanelTask(payload, 3))
            }
            8 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 4))
            }
            9 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 6))
            }
            10 -> {
                val unit = p1 as Unit
                Completable.fromAction(PanelTask(payload, 5))
            }
            11 -> {
                val unit = p1 as Unit
                payload.primaryCommand.execute()
            }
            12 -> {
                val throwable = p1 as Throwable
                Completable.fromAction(PanelTask(payload, 7))
            }
            13 -> {
                val isEnabled = p1 as Boolean
                val darkMode = payload.preferences.observeDefaultValue()
                // SwitchFunction2 kind 0 copies the state with this dark mode and uses isEnabled
                // as the auto dark mode availability flag.
                val scheme = payload.combineState(
                    darkMode,
                    SwitchFunction2(0, isEnabled)
                )
                // Only the combined stream's completion or error is passed on, not its states.
                scheme.ignoreElements()
            }
            14 -> {
                val unit = p1 as Unit
                payload.secondaryCommand.execute()
            }
            else -> {
                val unit = p1 as Unit
                val prefs = payload.debugPreferences
                // Unlike the other branches, this returns a stream of the setting's value rather
                // than a Completable.
                prefs.preferenceManager.observeValue(prefs.darkModeAuto)
            }
        }
    }
}
