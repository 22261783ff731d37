package x

/**
 * R8's unboxed enums: an enum value travels as its ordinal + 1 (0 stands for none), and [c] gives
 * the ordinal back.
 */
object i_2 {
    @JvmStatic
    fun c(value: Int): Int = value - 1
}
