// Consumer types 10 and 11 of app.station.card.TaskWrapper: nothing in the program makes them, and
// the app.transfer.ui.ItemFunction they call is in no file and named by no other line, so nothing
// shows what it does. Out of the build (README, "Files out of the build").
package app.station.card

import app.transfer.ui.ItemFunction

internal fun TaskWrapper.acceptUncreated(value: Any?) {
        when (type) {
            10,
            11 -> {
                val action = target as ItemFunction
                action.invoke(value)
            }
            else -> accept(value)
        }
}
