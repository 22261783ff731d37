package cache

import app.scheme2.SchemeFeature

/**
 * One of the app graph's providers that need nothing, chosen by [kind]: 22, the scheme screen's
 * state store, which the launcher restores and saves and the scheme's holders read. Each call
 * builds a new object; the graph's DoubleCheck keeps one.
 */
class LruCache(private val kind: Int) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        22 -> SchemeFeature()
        else -> throw AssertionError(kind)
    }
}
