package R8

/** Written (no file holds it): R8-merged statics of the sign-in library, the members its callers use. */
object e_2 {
    /** [text], or null when it is null or empty (the callers' next fallback then applies). */
    @JvmStatic
    fun M(text: String?): String? = if (text.isNullOrEmpty()) null else text
}
