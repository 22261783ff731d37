// Ids 1, 17, 23, 28 and the fall-through of app.map.PanelAction (0 and 7 are in the class): nothing
// in the program makes them, and they read classes missing from the tree (the scheme info's
// conversion, the history keys, the scheme screen, a back-stack helper). R8 merged them into the class; this stays out of the build (README, "Files
// out of the build").
package app.map

import app.external.EntryAnimations
import app.external.HistoryKeys
import app.external.ScreenHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.metro.scheme2.SchemeInfo
import scheme.SchemeScreen

@Suppress("UNCHECKED_CAST")
internal fun PanelAction.uncreatedAction(arg: Any?): Any? = when (id) {
  1 -> { arg as SchemeInfo; arg.toScheme() }
  17 -> { var stack = arg as BackStackState
    // Each pass removes one history tag. The result does not depend on tag order.
    for (tag in HistoryKeys.tags) {
      stack = stack.copy(entries = stack.entries.filter { it.tag != tag })
    }
    stack }
  23 -> { arg as BackStackState; val animations = EntryAnimations.newDefault()
    arg.push(ScreenHistoryEntry(SchemeScreen::class.java.name, 2131427779, animations, 8)) }
  28 -> { arg as BackStackState; val stack = arg; stack.copy(entries = sb.o_2.c1(stack, stack.current)) }
  else -> { arg as BackStackState; arg.popTo(SchemeScreen::class.java.name, true) }
}
