package app.settings

import io.reactivex.Completable
import io.reactivex.functions.Action

/**
 * One of the settings presenter's commands (`primaryCommand`, `secondaryCommand`, which
 * `SwitchFunction1` 11 and 14 run): its [action], run on each execution.
 */
class SettingsCommand(private val action: Action) {
    fun execute(): Completable = Completable.fromAction(action)
}
