package app.settings

import ui.darkmode.chooser.DarkMode
import app.dispatch4.DeferredAction
import lambda.LazyAction
import streams.ObservableResult
import tasks.StoreTask
import util.CollectionUtils

/**
 * Maps one presenter event to its action by kind. Kinds from 15 up fall to the last branch.
 */
class SwitchFunction1(val payload: SettingsPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val unit = p1 as Unit
                // Most branches defer work in a LazyAction around a CompletableMapper whose code
                // selects the presenter step.
                LazyAction(3, CompletableMapper(payload, 10))
            }
            1 -> {
                val darkMode = p1 as DarkMode
                val prefs = payload.preferences
                // The mode is stored under its enum name, and DeferredAction runs only after the
                // write.
                prefs.putString(prefs.keys.darkModeKey, darkMode.name).then(DeferredAction(payload, 9, darkMode))
            }
            2 -> {
                val unit = p1 as Unit
                val store = payload.storeHolder.store
                // The store task is run on the store's own scheduler.
                CollectionUtils.runOn(
                    LazyAction(3, StoreTask(9, store)),
                    store.scheduler
                )
            }
            3 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 2))
            }
            4 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 9))
            }
            5 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 0))
            }
            6 -> {
                val throwable = p1 as Throwable
                // An error still schedules a follow-up step; the throwable itself is not used.
                LazyAction(3, CompletableMapper(payload, 8))
            }
            7 -> {
                val lifecycleOwner = p1 as androidx.lifecycle.p_2
                LazyAction(3, CompletableMapper(payload, 3))
            }
            8 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 4))
            }
            9 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 6))
            }
            10 -> {
                val unit = p1 as Unit
                LazyAction(3, CompletableMapper(payload, 5))
            }
            11 -> {
                val unit = p1 as Unit
                payload.primaryCommand.execute()
            }
            12 -> {
                val throwable = p1 as Throwable
                LazyAction(3, CompletableMapper(payload, 7))
            }
            13 -> {
                val isEnabled = p1 as Boolean
                val darkMode = payload.preferences.darkModeChanges()
                // Each dark mode change is merged into the state together with this auto flag.
                val scheme = payload.combineState(
                    darkMode,
                    SwitchFunction2(0, isEnabled)
                )
                ObservableResult(scheme)
            }
            14 -> {
                val unit = p1 as Unit
                payload.secondaryCommand.execute()
            }
            else -> {
                val unit = p1 as Unit
                val prefs = payload.preferences
                prefs.read(prefs.keys.extraKey)
            }
        }
    }
}
