package app.phenotype

import app.flags.FlagSource

/**
 * [FlagSource] that reads flags from a map.
 */
class MapFlagSource(private val map: Any?) : FlagSource {
    @Suppress("UNCHECKED_CAST")
    override fun get(name: String): Any? = (map as Map<String, *>)[name]

    /**
     * Never returns normally: it sets a default instance if none exists, then always throws.
     */
    fun requireContext(): Any? {
        if (FlagContextHolder.instance == null) {
            FlagContextHolder.instance = DefaultFlagContext()
        }
        synchronized(FlagContextHolder.lock) {}
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }
}
