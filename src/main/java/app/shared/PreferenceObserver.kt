package app.shared

import android.content.SharedPreferences
import java.util.Collections
import app.prefs.PreferenceChange
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import scheme.listeners.PreferenceKey

/**
 * R8-merged source chosen by [kind]. Kind 3: while subscribed, each change of [key] in
 * [preferences] is emitted as a [PreferenceChange] with the value read back through the key.
 */
class PreferenceObserver(
    private val key: PreferenceKey,
    private val kind: Int,
    private val preferences: SharedPreferences,
) : FlowableOnSubscribe<Any> {
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
            if (changed == key.key) key.readFrom(prefs)?.let { emitter.onNext(PreferenceChange(changed, it)) }
        }
        // SharedPreferences holds its listeners weakly: each is held here while subscribed, or the
        // changes stop once it is collected (where no subscriber holds the chain, as a cached Maybe).
        registered.add(listener)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            registered.remove(listener)
        }
    }

    private companion object {
        val registered: MutableSet<Any> = Collections.synchronizedSet(HashSet())
    }
}
