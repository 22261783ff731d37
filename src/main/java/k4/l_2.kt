package k4

/** Written (R8's merged static helpers, in no file): only [n] is called by a built file. */
object l_2 {
    /** The label style of a marker's theme: the theme's own value when it is one, else 0 (the default). */
    @JvmStatic
    fun n(theme: Any?): Int = theme as? Int ?: 0
}
