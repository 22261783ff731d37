package G9

/**
 * R8's merged holder of pending work (its own name lost): [b] holds the requests an interaction
 * started (`interaction/BaseInteractor`, kind 2: the handles `legacy/async/AsyncHelper` gives).
 */
class z_2(@JvmField val kind: Int) {
    @JvmField
    val b: MutableList<Any?> = ArrayList()
    val tasks get() = b
}
