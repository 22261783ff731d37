package app.flags

/** Flag values by name (app.phenotype.MapFlagSource is one). */
interface FlagSource {
    fun get(name: String): Any?
}
