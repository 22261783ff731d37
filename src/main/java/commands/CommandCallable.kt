package commands

import app.map.PanelAction
import app.navigation.RouteNavigatorHolder
import java.util.concurrent.Callable

/**
 * The launcher's commands, chosen by [kind]; 1 runs before a deep link's handlers: it closes the
 * full-screen panels (settings and the screens opened from them, PanelAction 15) through the
 * navigator that [target] holds, so that the screen the link opens shows over the scheme.
 */
class CommandCallable(private val kind: Int, private val target: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        1 -> (target as RouteNavigatorHolder).masterNavigator.post(PanelAction(15))
        else -> throw IllegalArgumentException("No command of kind $kind")
    }
}
