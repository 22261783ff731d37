package util.provider

/**
 * The value that [LazyProvider]'s non-zero variant hands out: its `nullProvider` gives no value.
 */
object ProviderDefaults {
    @JvmField
    val defaultValue: Any? = null
}
