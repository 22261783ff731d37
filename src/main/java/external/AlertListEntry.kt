package external

import alerts.AlertListFragment
import androidx.fragment.app.Fragment
import app.external.EntryAnimations
import app.fragment.backstack.StackEntry

/**
 * The back stack entry of the alert list card: it fades in over the scheme, in the cards'
 * container, and each fragment made for it shows the same [alerts].
 */
class AlertListEntry(name: String, val alerts: List<*>) : StackEntry(name, 2131427545, EntryAnimations.overlay) {
    override fun createFragment(): Fragment = AlertListFragment().also { it.alerts = alerts }
}
