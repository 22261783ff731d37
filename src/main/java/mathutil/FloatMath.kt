package mathutil

/** The web card animator's arithmetic (inferred from its caller). */
object FloatMath {
    /** [start] moved toward [end] by the fraction [t] of their difference, added to [base]: (end - start) * t + base. */
    fun scaleDifferenceAndAdd(end: Float, start: Float, t: Float, base: Float): Float = (end - start) * t + base
}
