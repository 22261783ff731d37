package scheme

import selection.SelectionState

/** Holds the scheme items' selection (SwitchLambda 23 selects an item when asked). */
class SchemeController {
    val selection = Selections()

    class Selections {
        val states = HashMap<Any, SelectionState>()

        fun update(item: Any, state: SelectionState) {
            states[item] = state
        }
    }
}
