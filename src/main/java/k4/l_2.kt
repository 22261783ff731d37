package k4

/** Only [n] is called by a built file (R8's merged static helpers). */
object l_2 {
    /** The label style of a marker's theme: the theme's own value when it is one, else 0 (the default). */
    @JvmStatic
    fun n(theme: Any?): Int = theme as? Int ?: 0
}
