package app.callable

import app.advert.MetroKitSettings
import io.reactivex.functions.Action

/**
 * R8-merged action chosen by [kind]; the program builds kind 17 only: the debug panel's leak
 * detector switch, which flips the stored toggle of [target] (a [MetroKitSettings]).
 */
class IndexedCallable(private val kind: Int, private val target: Any) : Action {
    override fun run() {
        val settings = target as MetroKitSettings
        val enabled = settings.preferenceManager.readValue<Boolean>(settings.leakCanaryEnabled)
        settings.preferenceManager.writeValue(settings.leakCanaryEnabled, !enabled)
    }
}
