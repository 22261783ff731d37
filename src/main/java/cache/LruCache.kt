package cache

import androidx.lifecycle.ProcessLifecycleOwner
import app.scheme2.SchemeFeature
import ui.lifecycle2.ActivityScope

/**
 * One of the app graph's providers that need nothing, chosen by [kind]: 22, the scheme screen's
 * state store, which the launcher restores and saves and the scheme's holders read; 28, the app's
 * lifecycle (the process's, as the activities start and stop), which the user's location provider
 * (scheme.view.SchemeComponentHolder) follows. Each call builds a new object; the graph's
 * DoubleCheck keeps one.
 */
class LruCache(private val kind: Int) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        22 -> SchemeFeature()
        28 -> ActivityScope(ProcessLifecycleOwner.get())
        else -> throw AssertionError(kind)
    }
}
