/*
 * Tracks the f0.o_2 value passed to L and keeps three helper nodes in step with its a() flag. Init
 * puts the given surface in a new A_2, then passes that A_2, a D_2, an E_2 and an f0.q_2 to q0,
 * keeping the first three in r, s and t. i reports the same flag, and t0 swaps the surface held in
 * r.
 */
package y

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import z0.l0_2

class C_2(surface: A.i_2?) :
    z0.m_2(),
    f0.b_2,
    l0_2,
    z0.p_2,
    f0.n_2 {

    var q: f0.o_2? = null
    val r: A_2
    val s: D_2
    val t: E_2

    init {
        val binding = A_2()
        binding.o = surface
        q0(binding)
        r = binding

        val sBinding = D_2()
        q0(sBinding)
        s = sBinding

        val rBinding = E_2()
        q0(rBinding)
        t = rBinding

        q0(f0.q_2())
    }

    /**
     * An equal value returns at once; q is written only at the end, after every update has run.
     */
    override fun L(q: f0.o_2) {
        if (this.q == q) {
            return
        }

        val isFocused = q.a()
        if (isFocused) {
            // Launched only when a() is true; b.n is checked again inside the coroutine.
            e0().launch {
                if (b.n) {
                    val coordinates = z0.f_2.s(this@C_2)
                    val parent: E.a_2? = if (!b.n) {
                        null
                    } else {
                        z0.f_2.j(this@C_2, E.f_2.q) as E.a_2? ?: E.g_2(this@C_2)
                    }
                    parent?.l(coordinates, A0.t_2(null, 3, coordinates))
                }
            }
        }
        if (n) {
            z0.f_2.o(this)
        }
        val surface = r
        surface.run {
            // Skipped when r holds no surface; otherwise any old handle is passed back wrapped in
            // A.e_2, and only a true flag stores a new A.d_2.
            val coreState = o ?: return@run
            if (isFocused) {
                val handle = p
                if (handle != null) {
                    q0(coreState, A.e_2(handle))
                    p = null
                }
                val focus = A.d_2()
                q0(coreState, focus)
                p = focus
            } else {
                val handle = p
                if (handle != null) {
                    q0(coreState, A.e_2(handle))
                    p = null
                }
            }
        }
        run {
            val routeHost = t
            // Only a change of flag acts here, so two true values in a row leave t untouched.
            if (isFocused == routeHost.o) {
                return@run
            }
            if (!isFocused) {
                val currentRoute = routeHost.q0()
                currentRoute?.q0(null)
            } else {
                val h = routeHost.p
                if (h != null && h.t0().n) {
                    val currentRoute = routeHost.q0()
                    currentRoute?.q0(routeHost.p)
                }
            }
            routeHost.o = isFocused
        }
        run {
            val styleHost = s
            if (isFocused) {
                val ref = Ref.ObjectRef<Any?>()
                z0.f_2.q(styleHost, f0.p_2(ref, 12, styleHost))
                val pinned = ref.element as D.z_2?
                pinned?.a()
                styleHost.o = pinned
            } else {
                val current = styleHost.o
                current?.b()
                styleHost.o = null
            }
            // D_2.O swaps in a newly provided D.z_2 only while this is true.
            styleHost.p = isFocused
        }
        this.q = q
    }

    override fun f0(): Boolean = false

    override fun t(y: z0.Y_2) {
        t.t(y)
    }

    override fun i(config: F0.i_2) {
        val q = this.q
        // False until L has stored a value.
        val isFocused = q != null && q.a()
        config.d(F0.r_2.k, isFocused)
        config.d(F0.h_2.t, F0.a_2(null, n9.k(13, this)))
    }

    fun t0(value: A.i_2?) {
        val binding = r
        // p is cleared on any change of surface, even when no handle existed.
        if (binding.o != value) {
            val coreState: A.i_2? = binding.o
            if (coreState != null) {
                val handle: A.d_2? = binding.p
                if (handle != null) {
                    coreState.b(A.e_2(handle))
                }
            }
            binding.p = null
            binding.o = value
        }
    }
}
