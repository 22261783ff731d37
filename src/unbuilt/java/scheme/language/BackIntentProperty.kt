package scheme.language

/**
 * The back intent comes from the screen's toolbar. The argument must be a SchemeLanguageScreen,
 * otherwise the cast throws.
 */
object BackIntentProperty : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        bb.u_2(
            s4.f_2.n0((p1 as SchemeLanguageScreen).toolbar),
            W7.b_2.b, 4
        )
}
