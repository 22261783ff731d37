// Ids 0, 1, 7, 17, 23, 28 and the fall-through of app.map.PanelAction: nothing in the program
// makes them, and they read classes missing from the tree (the search prompt's function, the
// scheme info's conversion, the From/To selection, the history keys, the scheme screen, a
// back-stack helper). R8 merged them into the class; this stays out of the build (README, "Files
// out of the build").
package app.map

import app.external.EntryAnimations
import app.external.HistoryKeys
import app.external.ScreenHistoryEntry
import app.fragment.backstack.BackStackState
import app.fragment.backstack.popTo
import app.fragment.backstack.push
import app.metro.scheme2.SchemeInfo
import app.scheme2.SearchPromptStore
import scheme.SchemeScreen
import scheme.search.SchemeSearchActions
import searchprompt.SearchPromptFunction
import stations.StationSelection

@Suppress("UNCHECKED_CAST")
internal fun PanelAction.uncreatedAction(arg: Any?): Any? = when (id) {
  0 -> { arg as SearchPromptStore; val actions = SchemeSearchActions(arg, 2)
    val function = SearchPromptFunction(2, actions)
    U7.b_2(arg.updates, 2, function).take(1) }
  1 -> { arg as SchemeInfo; arg.toScheme() }
  // True only when both ends of the selection are set.
  7 -> { arg as StationSelection; listOfNotNull(arg.from, arg.to).size == 2 }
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
