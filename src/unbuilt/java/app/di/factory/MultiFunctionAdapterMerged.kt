// MultiFunctionAdapter's library parts that R8 merged into it, out of the build: the analytics
// SDK's callbacks (activation barrier; kind 20, its location) and androidx.sqlite's open helper
// factory. The program's consumer, predicate and function kinds are in MultiFunctionAdapter
// (README, "Files out of the build").
package app.di.factory

import android.content.Context
import android.location.LocationManager
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.location.impl.u_2
import io.appmetrica.analytics.locationinternal.impl.g2_2
import io.reactivex.functions.Function

/**
 * One adapter serves many callback interfaces. Each call casts target to the type its kind
 * requires, and a mismatch throws ClassCastException.
 */
internal class MultiFunctionAdapterMerged(
    private val kind: Int,
    private val target: Any,
) : Function<Any, Any?>,
    FunctionWithThrowable<Any, Any?>,
    w2.b_2,
    ActivationBarrierCallback{
    /**
     * Ignores kind. Here target must be a Context.
     */
    override fun a(params: bb.e0_2): w2.c_2 {
        val context = target as Context
        val callback = params.f as M3.j_2
        // A null or empty name throws IllegalArgumentException, because a configuration using the
        // no-backup directory needs a named database.
        val databaseName = params.e as String?
        if (databaseName.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory.",
            )
        }
        return x2.h_2(
            context,
            databaseName,
            callback,
            true,
            true,
        )
    }

    /**
     * Kind 20 only (the other kinds are in MultiFunctionAdapter).
     */
    override fun apply(o: Any): Any? {
        when (kind) {
            20 -> {
                val locationManager = o as LocationManager
                // Kind 20 requires o to be a LocationManager, which is passed with target to a
                // static helper.
                return u_2.a(target as u_2, locationManager)
            }

            else -> throw AssertionError(kind)
        }
    }

    /**
     * Ignores kind. Here target must be a g2_2.
     */
    override fun onWaitFinished() {
        g2_2.a(target as g2_2)
    }

}
