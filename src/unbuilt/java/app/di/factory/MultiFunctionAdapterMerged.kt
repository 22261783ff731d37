// MultiFunctionAdapter's kinds and interfaces that are out of the build: R8 merged into it the
// analytics SDK's callbacks (activation barrier, location, database helper factory) and the
// consumer, predicate and function kinds that no file makes (only NotificationPreferencesProvider's
// kind 27 is made). They rejoin MultiFunctionAdapter with their callers (README, "Files out of the
// build").
package app.di.factory

import android.content.Context
import android.location.LocationManager
import app.dispatch.FunctionReferenceAdapter
import app.intents.ActionMapper
import app.lifecycle.AdvertConfigUpdater
import app.main.WorkDatabaseQuery
import app.scheme.ui.SchemeStateMapper
import app.ad.screen.LambdaDispatcher
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.location.impl.u_2
import io.appmetrica.analytics.locationinternal.impl.g2_2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * One adapter serves many callback interfaces. Each call casts target to the type its kind
 * requires, and a mismatch throws ClassCastException.
 */
internal class MultiFunctionAdapterMerged(
    private val kind: Int,
    private val target: Any,
) : Function<Any, Any?>,
    Predicate<Any>,
    Consumer<Any>,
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

    override fun accept(o: Any) {
        when (kind) {
            // Kinds 15 and 16 go to ActionMapper, and kinds 17 to 19 go to AdvertConfigUpdater.
            // Every other kind goes to FunctionReferenceAdapter.
            15, 16 ->                 (target as ActionMapper).invoke(o)

            17, 18, 19 -> (target as AdvertConfigUpdater).invoke(o)

            else -> (target as FunctionReferenceAdapter).invoke(o)
        }
    }

    /**
     * Kinds 2 to 11 and 13 share SchemeStateMapper. Kinds 12, 21 and 22 and any unlisted kind fall
     * through to LambdaDispatcher.
     */
    override fun apply(o: Any): Any? {
        when (kind) {
            0 -> {
                return (target as StationQuery).invoke(o)
            }

            1 -> {
                return (target as ActionMapper).invoke(o)
            }

            2 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            3 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            4 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            5 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            6 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            7 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            8 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            9 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            10 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            11 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            13 -> {
                return (target as SchemeStateMapper).invoke(o)
            }

            14 -> {
                return (target as ActionMapper).invoke(o)
            }

            20 -> {
                val locationManager = o as LocationManager
                // Kind 20 requires o to be a LocationManager, which is passed with target to a
                // static helper.
                return u_2.a(target as u_2, locationManager)
            }

            23 -> {
                return (target as LambdaDispatcher).invoke(o)
            }

            24 -> {
                return (target as ActionMapper).invoke(o)
            }

            25 -> {
                return (target as ActionMapper).invoke(o)
            }

            26 -> {
                return (target as WorkDatabaseQuery).invoke(o)
            }

            27 -> {
                return (target as LambdaDispatcher).invoke(o)
            }

            else -> {
                return (target as LambdaDispatcher).invoke(o)
            }
        }
    }

    /**
     * Ignores kind. Here target must be a g2_2.
     */
    override fun onWaitFinished() {
        g2_2.a(target as g2_2)
    }

    override fun test(p0: Any): Boolean {
        // Ignores kind. The ActionMapper result must be a Boolean or the cast throws.
        return (target as ActionMapper).invoke(p0) as Boolean
    }
}
