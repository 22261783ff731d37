package scheme.picker

import android.view.View
import routedetails.RouteErrorViewHolder
import app.specialinfo.SpecialInfoCardViewHolder
import app.norvibex.NorviBexCardHolder

/**
 * One click listener shared by many views. actionType picks the branch, and target must have the
 * type that branch casts to, or the cast throws. The kinds that nothing in the program makes stand
 * in ClickDispatcherUncreated.kt, the libraries' bodies R8 merged into the class in
 * ClickDispatcherMerged.kt.
 */
class ClickDispatcher(val actionType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickTarget: Any = this.target
        when (this.actionType) {
            1 -> {
                val cardBehavior = (clickTarget as SpecialInfoCardViewHolder).cardBehavior
                // Toggles the card: any state other than 3 goes to 3, and 3 goes to 4.
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
            2 -> {
                val cardBehavior = (clickTarget as NorviBexCardHolder).cardBehavior
                // Same toggle as the branch above.
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
            14 -> {
                (clickTarget as RouteErrorViewHolder).rebuildClicks.accept(Unit)
                return
            }
            else -> throw IllegalArgumentException("No case $actionType")
        }
    }
}
