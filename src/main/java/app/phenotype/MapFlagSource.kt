package app.phenotype

import app.flags.FlagSource

/**
 * [FlagSource] that reads flags from a map.
 */
class MapFlagSource(private val map: Any?) : FlagSource {
    @Suppress("UNCHECKED_CAST")
    override fun get(name: String): Any? = (map as Map<String, *>)[name]

    /**
     * Returns the set instance; under the lock, it sets a default instance first if none exists.
     */
    fun requireContext(): Any? = synchronized(FlagContextHolder.lock) {
        if (FlagContextHolder.instance == null) {
            FlagContextHolder.instance = DefaultFlagContext()
        }
        FlagContextHolder.instance ?: throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }
}
