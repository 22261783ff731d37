package app.phenotype

/** The flags' context, once one is set, and its lock (MapFlagSource.requireContext reads and sets it). */
object FlagContextHolder {
    @JvmField
    var instance: DefaultFlagContext? = null

    @JvmField
    val lock = Any()
}
