package m4

/**
 * R8's two-pointer gesture on the scheme (`FeedValueSupplier` 12 takes its midpoint): [v] the first
 * pointer, [u] the second; a pointer's `P()` is its x, `X()` its y.
 */
class i_2(private val first: Pointer, private val second: Pointer) {
    fun v(): Pointer = first
    fun u(): Pointer = second

    class Pointer(private val x: Float, private val y: Float) {
        fun P(): Float = x
        fun X(): Float = y
    }
}
