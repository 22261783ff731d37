package handlers

import emergency.alert.ui.ContentVisibility
import emergency.alert.ui.EmergencyAlertPresenter
import emergency.alert.ui.VisibleState

/**
 * R8's merged handler of a presenter's events (`PresenterHandler(kind, presenter)`), from its one caller.
 * Kind 28: a touch on the scheme collapses the emergency alert that the [EmergencyAlertPresenter] shows.
 */
internal class PresenterHandler(private val kind: Int, private val presenter: Any) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = when (kind) {
        28 -> (presenter as EmergencyAlertPresenter).updateState {
            if (it is VisibleState) VisibleState(it.content, ContentVisibility.COLLAPSED) else it
        }
        else -> throw IllegalArgumentException("PresenterHandler kind $kind")
    }
}
