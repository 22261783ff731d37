package app.flags

/** Written (app.phenotype.MapFlagSource is one): flag values by name. */
interface FlagSource {
    fun get(name: String): Any?
}
