package app.cache

import kotlin.random.Random

/**
 * The app graph's provider of the random source that the rate-app prompter draws from; its module
 * instance is not used.
 */
class CacheFactory(@Suppress("UNUSED_PARAMETER") module: Any?) : dagger.internal.Provider<Random> {
    override fun get(): Random = Random.Default
}
