/*
 * Adapts one delegate object to RxJava's Predicate, Function and Consumer interfaces so it can be
 * passed to operators such as doOnError or map. The integer kind, fixed at construction, decides
 * in each of test, apply and accept which type the delegate is cast to, and for apply and test
 * what type its result is cast to. The delegate's invoke does the actual work; this class only
 * casts and forwards. A kind chosen for one interface falls into the else branch of the other two,
 * where a differently typed delegate fails its cast.
 */
package app.scheme.update

import app.di.factory.StationQuery
import app.functions.MultiFunction
import app.lambdas.SwitchLambda
import app.main.WorkDatabaseQuery
import app.map.PanelAction
import app.metro.scheme2.SchemeId2
import app.routing.SchemeStateUpdater
import app.routing.legacy.LegacySchemeUsageData
import app.scheme.stationselection.ActionMapper
import app.scheme.stationselection.ServiceStationAction
import app.scheme2.SchemeStepFunction
import app.scheme2.SearchPromptStore
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.ObservableSource
import io.reactivex.CompletableSource

/**
 * A mismatch between kind and delegate type is not caught at construction; it surfaces as a
 * ClassCastException on the first call.
 */
class CompletableMapper(
    private val kind: Int,
    private val delegate: Any
) : Predicate<Any>, Function<Any, Any>, Consumer<Any> {
    /**
     * This is the side-effect path, so the delegate's return value is discarded. For example,
     * CompletableMapper(3, ActionMapper(22)) used as a doOnError consumer casts its delegate to
     * ActionMapper and passes it the error.
     */
    override fun accept(value: Any) {
        when (kind) {
            3 -> {
                val delegate = delegate as ActionMapper

                delegate.invoke(value)
            }

            8 -> {
                val delegate = delegate as MultiFunction

                delegate.invoke(value)
            }

            13 -> {
                val delegate = delegate as SwitchLambda

                delegate.invoke(value)
            }

            // Kinds 3 and 17 follow identical paths.
            17 -> {
                val delegate = delegate as ActionMapper

                delegate.invoke(value)
            }

            // Kinds 22, 23 and 24 all cast to PanelAction and behave identically here.
            22 -> {
                val delegate = delegate as PanelAction

                delegate.invoke(value)
            }

            23 -> {
                val delegate = delegate as PanelAction

                delegate.invoke(value)
            }

            24 -> {
                val delegate = delegate as PanelAction

                delegate.invoke(value)
            }

            else -> {
                // Every kind not listed above, including kinds meant for apply or test, lands here
                // and needs a SchemeStateUpdater delegate.
                val delegate = delegate as SchemeStateUpdater

                delegate.invoke(value)
            }
        }
    }

    /**
     * Any kind without its own branch is treated as MultiFunction and must return CompletableSource.
     * Kinds 12 and 25, which nothing makes, stand in CompletableMapperUncreated.kt.
     */
    override fun apply(lowerBound: Any): Any {
        // Each branch casts the delegate's result to the type the calling operator expects, so a
        // delegate returning anything else fails here rather than later in the stream.
        when (kind) {
            // Only a SchemeUpdateCheck of kind 1 gets past the Single cast, because kind 0 returns
            // a Boolean.
            1 -> {
                val delegate = delegate as SchemeUpdateCheck

                return delegate.invoke(lowerBound) as Single<Any?>
            }

            4 -> {
                val delegate = delegate as ActionMapper

                return delegate.invoke(lowerBound) as Collection<*>
            }

            5 -> {
                val delegate = delegate as SchemeStepFunction

                return delegate.invoke(lowerBound) as List<*>
            }

            7 -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(lowerBound) as ObservableSource<*>
            }

            9 -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(lowerBound) as LegacySchemeUsageData
            }

            // Kinds 10 and 11 take the same path as the else branch.
            10 -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(lowerBound) as CompletableSource
            }

            11 -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(lowerBound) as CompletableSource
            }

            15 -> {
                val delegate = delegate as WorkDatabaseQuery

                return delegate.invoke(lowerBound) as Maybe<*>
            }

            16 -> {
                val delegate = delegate as SwitchLambda

                return delegate.invoke(lowerBound) as CompletableSource
            }

            18 -> {
                val delegate = delegate as ActionMapper

                return delegate.invoke(lowerBound) as SearchPromptStore
            }

            19 -> {
                val delegate = delegate as ActionMapper

                return delegate.invoke(lowerBound) as ObservableSource<*>
            }

            20 -> {
                val delegate = delegate as PanelAction

                return delegate.invoke(lowerBound) as ObservableSource<*>
            }

            21 -> {
                val delegate = delegate as PanelAction

                return delegate.invoke(lowerBound) as SchemeId2
            }

            26 -> {
                val delegate = delegate as ServiceStationAction

                return delegate.invoke(lowerBound) as Maybe<*>
            }

            28 -> {
                val delegate = delegate as StationQuery

                return delegate.invoke(lowerBound) as ObservableSource<*>
            }

            else -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(lowerBound) as CompletableSource
            }
        }
    }

    /**
     * Kind 2 and every kind other than 0 cast to ActionMapper. A null or non-Boolean result from
     * the delegate throws instead of yielding false.
     */
    override fun test(condition: Any): Boolean {
        when (kind) {
            0 -> {
                val delegate = delegate as MultiFunction

                return delegate.invoke(condition) as Boolean
            }

            2 -> {
                val delegate = delegate as ActionMapper

                return delegate.invoke(condition) as Boolean
            }

            else -> {
                val delegate = delegate as ActionMapper

                return delegate.invoke(condition) as Boolean
            }
        }
    }
}
