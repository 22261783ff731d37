package N2

/**
 * R8-merged no-argument actions of the sign-in library, chosen by [kind].
 * Kind 5 is the error screen's cancel button (`ui/common/screen/ErrorScreens.ErrorWithCancel`):
 * it calls the screen's [target] cancel callback.
 */
class f_2(private val kind: Int, private val target: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = when (kind) {
        5 -> (target as () -> Unit)()
        else -> throw IllegalArgumentException("N2.f_2 kind $kind")
    }
}
