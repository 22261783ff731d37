/*
 * Keeps a D.z_2 in o; k0 calls b() on it and clears it, and O replaces it with a freshly looked-up
 * one only while p is true.
 */
package y

import kotlin.jvm.internal.Ref

class D_2 : a0.k(), z0.k, z0.a0_2 {

    var o: D.z_2? = null
    var p = false

    override fun f0(): Boolean = false

    override fun k0() {
        o?.b()
        o = null
    }

    override fun O() {
        val ref = Ref.ObjectRef<Any?>()
        z0.f_2.q(this, f0.p_2(ref, 12, this))
        val provided = ref.element as D.z_2?

        if (p) {
            o?.b()

            provided?.a()
            o = provided
        }
    }
}
