/*
 * Casts the first argument to O.p_2 and forwards the stored fields to a_2.a, passing n or 1
 * through O.d_2.T; the second argument is unused.
 */
package y

import kotlin.jvm.internal.Lambda

class J_2(
    val h: m0.c_2,
    val i: a0.l_2,
    val j: a0.d_2,
    val k: x0.k,
    val l: Float,
    val m: h0.l_2,
    val n: Int,
    val o: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, changed: Any?) {
        val typedComposer = composer as O.p_2
        val flags = O.d_2.T(n or 1)
        android.support.v4.media.session.a_2.a(h, i, j, k, l, m, typedComposer, flags, o)
    }
}
