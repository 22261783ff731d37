package app.scheme.ui

import app.station.card.ServicesView
import app.navigation.routes.Route
import app.sessions.SessionCreator
import java.util.Objects
import io.reactivex.functions.Action
import com.gojuno.koptional.Some

/**
 * actionId picks the work. 0 and 4 set dialogVisibility, 2, 6 and 8 only reset the manager, and 5
 * and 7 navigate to Route(24).
 */
class SchemeActionRunnable(val presenter: SchemeSelectionPresenter, val actionId: Int) :
    Action {

    override fun run() {
        when (actionId) {
            0 -> presenter.dialogVisibility.d(false)
            1 -> {
                val manager = presenter.updateSessionsManager
                val state = manager.stateStore.get()
                // For any other state type nothing happens. The session is captured before reset,
                // so its id is still sent afterwards.
                if (state is Some<*>) {
                    val session = state.value
                    manager.reset()
                    val id = session.id
                    Objects.toString(id)
                    manager.notifyChanges.d(id)
                }
            }
            2 -> presenter.updateSessionsManager.reset()
            3 -> {
                val manager = presenter.updateSessionsManager
                manager.stateStore.update(SessionCreator(manager, 1))
            }
            4 -> presenter.dialogVisibility.d(true)
            // navigator must be a ServicesView here, or the cast throws.
            5 -> (presenter.navigator as ServicesView).navigate(Route(24))
            6 -> presenter.updateSessionsManager.reset()
            7 -> (presenter.navigator as ServicesView).navigate(Route(24))
            8 -> presenter.updateSessionsManager.reset()
            else -> {
                val manager = presenter.updateSessionsManager
                val state = manager.stateStore.get()
                if (state is Some<*>) {
                    val session = state.value
                    manager.reset()
                    val id = session.id
                    Objects.toString(id)
                    manager.notifyChanges.d(id)
                }
            }
        }
    }

}
