package app.phenotype

/** Written (MapFlagSource.requireContext reads and sets it): the flags' context, once one is set, and its lock. */
object FlagContextHolder {
    @JvmField
    var instance: DefaultFlagContext? = null

    @JvmField
    val lock = Any()
}
