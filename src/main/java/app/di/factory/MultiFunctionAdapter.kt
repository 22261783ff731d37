/*
 * Adapts one target object to RxJava's Function, Predicate and Consumer interfaces. The integer
 * kind, fixed at construction, decides which callback type the target is cast to before its invoke
 * runs. An instance is built once and handed to an Rx operator as whichever interface that
 * operator needs. Only kind and target are stored, so each call is independent of the others.
 */
package app.di.factory

import app.ad.screen.LambdaDispatcher
import app.dispatch.FunctionReferenceAdapter
import app.intents.ActionMapper
import app.lifecycle.AdvertConfigUpdater
import app.main.WorkDatabaseQuery
import app.scheme.ui.SchemeStateMapper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * One adapter serves many callback interfaces. Each call casts target to the type its kind
 * requires, and a mismatch throws ClassCastException. The program makes kind 27, the notifications
 * switch's mapping through its LambdaDispatcher. The analytics SDK's callbacks (kind 20 among them)
 * and androidx.sqlite's open helper factory that R8 merged in stand in MultiFunctionAdapterMerged.kt,
 * out of the build.
 */
class MultiFunctionAdapter(
    private val kind: Int,
    private val target: Any,
) : Function<Any, Any?>,
    Predicate<Any>,
    Consumer<Any> {

    /**
     * On the Consumer path the result of invoke is discarded. Every kind outside 15 to 19 goes to
     * FunctionReferenceAdapter, including kinds that apply handles differently.
     */
    override fun accept(o: Any) {
        when (kind) {
            15, 16 ->                 (target as ActionMapper).invoke(o)

            17, 18, 19 -> (target as AdvertConfigUpdater).invoke(o)

            else -> (target as FunctionReferenceAdapter).invoke(o)
        }
    }

    /**
     * On the Function path the target's invoke result is returned unchanged, so its type depends
     * on the kind; for example, kind 0 returns whatever the wrapped StationQuery's own kind
     * yields.
     */
    override fun apply(o: Any): Any? {
        when (kind) {
            0 -> {
                return (target as StationQuery).invoke(o)
            }

            1 -> {
                return (target as ActionMapper).invoke(o)
            }

            // Kinds 2 to 11 and 13 all have the same branch body and pass o unchanged to a
            // SchemeStateMapper target.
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
                // Kind 12, kinds 15 to 22 and any kind above 27 land here, so when used as a
                // Function they need a LambdaDispatcher target.
                return (target as LambdaDispatcher).invoke(o)
            }
        }
    }

    /**
     * The Predicate path ignores kind: the target must be an ActionMapper whose invoke returns a
     * Boolean, or a cast throws ClassCastException.
     */
    override fun test(p0: Any): Boolean {
        return (target as ActionMapper).invoke(p0) as Boolean
    }
}
