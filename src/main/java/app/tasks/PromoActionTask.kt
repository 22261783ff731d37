package app.tasks

import app.main.PreferencesProvider
import io.reactivex.functions.Action
import scheme.listeners.PreferenceKey

/**
 * R8's merged action with three captured values (`PromoActionTask(captured, first, second, kind)`),
 * inferred from its one built caller, `app/main/PreferencesProvider.setPreference`, which runs it
 * as `Completable.fromAction`. Kind 2: the provider's (captured) preference store writes the value
 * (second) under the key (first).
 */
class PromoActionTask(
    private val captured: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            2 -> (captured as PreferencesProvider).preferenceManager.writeValue(first as PreferenceKey, second)
            else -> throw IllegalArgumentException("PromoActionTask kind $kind")
        }
    }
}
