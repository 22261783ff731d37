package initializers

import app.metro.SchemeState
import scheme.storage.SchemeRepository

/**
 * R8-merged lazy initializers; [kind] picks what is made for [owner]. 5: the older scheme store's
 * state (scheme/storage/SchemeRepository), whose reload gives the repository's scheme.
 */
class LazyInitializer(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> SchemeState { (owner as SchemeRepository).scheme.scheme }
        else -> throw IllegalArgumentException("No initializer of kind $kind")
    }
}
