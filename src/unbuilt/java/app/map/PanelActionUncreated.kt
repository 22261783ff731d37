// Ids 1 and 17 of app.map.PanelAction (the others are in the class): nothing
// in the program makes them, and they read classes missing from the tree (the scheme info's
// conversion, the history keys, the scheme screen, a back-stack helper). R8 merged them into the class; this stays out of the build (README, "Files
// out of the build").
package app.map

import app.external.HistoryKeys
import app.fragment.backstack.BackStackState
import app.metro.scheme2.SchemeInfo

@Suppress("UNCHECKED_CAST")
internal fun PanelAction.uncreatedAction(arg: Any?): Any? = when (id) {
  1 -> { arg as SchemeInfo; arg.toScheme() }
  17 -> { var stack = arg as BackStackState
    // Each pass removes one history tag. The result does not depend on tag order.
    for (tag in HistoryKeys.tags) {
      stack = stack.copy(entries = stack.entries.filter { it.tag != tag })
    }
    stack }
  else -> throw IllegalArgumentException("No panel action $id")
}
