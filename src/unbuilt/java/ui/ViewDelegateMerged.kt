// Library code that R8 merged into ViewDelegate (ViewDelegate.kt): the Play services API client's
// connection callbacks, an action menu's toolbar clicks, the metrics SDK's state, a view id
// registry and the layout SDK's elevation. Nothing in the program makes these and their libraries
// keep them, so this stays out of the build (README, "Files out of the build").
package ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.yandex.pulse.metrics.MetricsState
import j.G_2
import java.util.Collections

/**
 * Holds a single [target] whose type depends on the constructor used; each group of
 * members works on its own kind of target.
 */
internal class ViewDelegate(val target: Any?) :
    n6.f_2,
    n.k,
    q5.J_2,
    V5.d_2<Any?>,
    xa.z_2 {

    constructor() : this(u.e_2<String, Int>(0))

    override fun a(bundle: Bundle?) {}

    /**
     * signalAll runs while a is held, and unlock sits in finally so a throwing f() still releases
     * the lock.
     */
    override fun b() {
        val client = target as q5.L_2
        client.a.lock()
        try {
            client.o = q5.C_2(client, client.l, client.m, client.h, client.n, client.a, client.g)
            client.o.f()
            client.f.signalAll()
        } finally {
            client.a.unlock()
        }
    }

    override fun c(result: o5.b_2?, api: p5.e_2<*>?, flag: Boolean) {}

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    override fun d(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(-2, -2)

    override fun e(cause: Int) {}

    override fun f() {
        val client = target as q5.L_2
        // q.q is replaced with the immutable empty set, not cleared in place.
        for (apiClient in client.j.values) {
            (apiClient as p5.c_2).h()
        }
        client.q.q = Collections.emptySet()
    }

    /**
     * Always throws, whatever call is passed.
     */
    override fun <T : q5.e_2<*, *>> g(call: T): T {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    override fun getHeight(): Int = (target as n6.g_2).measuredHeight

    override fun getPaddingEnd(): Int = (target as n6.g_2).A

    override fun getPaddingStart(): Int = (target as n6.g_2).z

    /**
     * E.g. measured 100, collapsedPadding 8, z 4, A 6: 100 - 16 + 4 + 6 = 94.
     */
    override fun getWidth(): Int {
        val button = target as n6.g_2
        return button.measuredWidth - button.collapsedPadding * 2 + button.z + button.A
    }

    override fun h(): Boolean = true

    override fun i(values: Array<xa.v_2>?) {
        val state = target as MetricsState
        // A null array is replaced by xa.v_2.a() before state.a() runs.
        state.d.c = values ?: xa.v_2.a()
        state.a()
    }

    /**
     * Returns true only when toolbar.H handles the item or J's selection callback does.
     */
    override fun j(menu: n.m_2, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).B
        var handled = false
        if (listener != null) {
            val toolbar = (listener as g6.e_2).c as Toolbar
            val consumed = if (toolbar.H.a()) {
                true
            } else {
                val menuItemClickListener = toolbar.J
                if (menuItemClickListener != null) {
                    ((menuItemClickListener as g6.e_2).c as G_2).b.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (consumed) {
                handled = true
            }
        }
        return handled
    }

    override fun k(): Array<xa.v_2>? {
        val result = (target as MetricsState).d.c
        // Empty is reported as null; i() maps null back to xa.v_2.a().
        return if (result.isEmpty()) null else result
    }

    @Suppress("UNCHECKED_CAST")
    fun idFor(name: String?): Int {
        if (name == null) {
            return -1
        }
        val ids = target as u.e_2<String, Int>
        var id = ids.get(name)
        if (id == null) {
            id = View.generateViewId()
            ids.put(name, id)
        }
        return id
    }

    override fun onComplete(task: V5.i_2<Any?>) {
        (target as r7.j_2).b.d(null)
    }

    override fun s(menu: n.m_2) {
        (target as ActionMenuView).w?.s(menu)
    }

    companion object {

        @JvmStatic
        fun applyElevation(v: View, theme: n9.j_2, elevation: sa.J5_2?) {
            // u9.g_2 views apply the elevation themselves.
            if (v is u9.g_2) {
                v.e(v, theme, elevation)
            } else if (elevation == null || android.support.v4.media.session.a_2.H0(elevation)) {
                v.elevation = 0f
            } else if (elevation.c.a(theme.b) as Boolean && elevation.d == null) {
                v.elevation = v.resources.getDimension(2131165394)
            } else {
                v.elevation = 0f
            }
        }
    }
}
