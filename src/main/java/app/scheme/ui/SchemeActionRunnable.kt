/*
 * Runs one side effect on a SchemeSelectionPresenter, chosen by actionId, as an Rx Action.
 * SchemeStateMapper wraps it in Completable.fromAction, so it runs each time that Completable is
 * subscribed. The work touches the presenter's dialogVisibility relay, its updateSessionsManager
 * and its navigator.
 */
package app.scheme.ui

import app.external.ExternalNavigator
import app.map.PanelAction
import app.sessions.SessionCreator
import java.util.Objects
import io.reactivex.functions.Action
import com.gojuno.koptional.Some

/**
 * actionId picks the work. 0 and 4 set dialogVisibility, 2, 6 and 8 only reset the manager, and 5
 * and 7 open the scheme chooser (PanelAction 24).
 */
class SchemeActionRunnable(val presenter: SchemeSelectionPresenter, val actionId: Int) :
    Action {

    override fun run() {
        when (actionId) {
            // Values pushed here reach visibilityUpdates, whose doOnNext runs PresenterConsumer
            // case 1.
            0 -> presenter.dialogVisibility.accept(false)
            // Acts only when the manager holds a session; with no session, nothing happens. The
            // manager is reset before the id goes to its listener, so the listener sees the id
            // after the reset.
            1 -> {
                val manager = presenter.updateSessionsManager
                val state = manager.stateStore.value
                if (state is Some) {
                    val session = state.value
                    manager.reset()
                    val id = session.id
                    Objects.toString(id)
                    manager.listener.accept(id)
                }
            }
            2 -> presenter.updateSessionsManager.reset()
            3 -> {
                val manager = presenter.updateSessionsManager
                // The change goes through updateAtomically, so it is computed from the store's
                // current value rather than a separately read copy.
                manager.stateStore.updateAtomically(SessionCreator(manager, 1))
            }
            4 -> presenter.dialogVisibility.accept(true)
            // navigator must be an ExternalNavigator here (the launcher's ExternalLinks), or the cast throws.
            // PanelAction 24 pushes the scheme chooser (SchemeFragment).
            5 -> (presenter.navigator as ExternalNavigator).post(PanelAction(24))
            6 -> presenter.updateSessionsManager.reset()
            7 -> (presenter.navigator as ExternalNavigator).post(PanelAction(24))
            8 -> presenter.updateSessionsManager.reset()
            else -> {
                val manager = presenter.updateSessionsManager
                val state = manager.stateStore.value
                if (state is Some) {
                    val session = state.value
                    manager.reset()
                    val id = session.id
                    Objects.toString(id)
                    manager.listener.accept(id)
                }
            }
        }
    }

}
