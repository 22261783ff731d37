// The modes of app.serialization.i_2 that nothing in the program makes (mode 12 is made by the
// about screen, 19-21 by the scheme update sessions, as FunctionDispatcher) and that read
// classes missing from the tree, with the constructor that made mode 9 (nothing calls it): R8
// merged them into the class; this stays out of the build (README, "Files out of the build").
// Mode 29 was the fall-through branch.
package app.serialization

import analytics.Analytics
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import app.fragment.backstack.BackStackState
import app.fragment.backstack.StackEntry
import callbacks.CallbackLambda
import app.card.CardFragment
import com.yandex.passport.sloth.command.data.DescriptorProvider
import com.yandex.runtime.config.ExperimentData
import errors.HandledException
import focusrect.FocusRectSubtrahend
import focusrect.SubtrahendSource
import functions.FunctionAdapter
import functions.ValueSupplier
import app.parcel.GeoRectNative
import app.di3.SchemeHolder
import lifecycle.LifecycleFlows
import observers.LifecycleLambda
import routing.RoutingFunction
import app.routing.overlay.TaxiRoute
import app.metro.scheme2.SchemeInfo
import scheme.StationDescriptor
import app.parcel.states.InfoRoutePick
import app.parcel.states.RoutePick
import app.parcel.states.Selection2
import stations.DelegateLambda
import app.scheme.stationselection.SchemeDependencies
import app.scheme.stationselection.StationsSelectionRef
import util.ListConverter
import io.reactivex.Observable
import io.reactivex.Completable
import kotlin.NotImplementedError

@Suppress("UNCHECKED_CAST")
internal fun uncreatedFunction(b: Int, o: Any?): Any? {
        return when (b) {
            0 -> {
                val type = o as Mb.d_2
                var serializer: a_2? = d8.a_2.Y(type)
                // The polymorphic fallback is used only when the lookup finds nothing and
                // nd.b0_2.h accepts the type; otherwise the result is null.
                if (serializer == null) {
                    serializer = if (nd.b0_2.h(type)) PolymorphicSerializer(type) else null
                }
                if (serializer != null) s4.f_2.d0(serializer) else null
            }
            1 -> {
                val error = o as Throwable
                error is HandledException
            }
            2 -> M4.c_2.S(o as Bitmap)
            3 -> {
                // Fields are joined without escaping: testId 7, userGroup "a" and userBucket 3
                // give "7,a,3".
                val data = o as ExperimentData
                "${data.testId},${data.userGroup},${data.userBucket}"
            }
            5 -> ListConverter.convert(sb.o_2.L0(o as List<*>))
            6 -> {
                val subtrahends = o as List<*>
                val sources = subtrahends.map { item ->
                    val source = item as SubtrahendSource
                    source.observable.map(FunctionAdapter(28, ValueSupplier(6, source)))
                }
                // The combined values arrive as an array, and mode 7 turns them into a typed list.
                val combiner = FunctionAdapter(29, i_2(7))
                val bufferSize = io.reactivex.Flowable.bufferSize()
                Observable.combineLatest(sources, combiner, bufferSize)
            }
            7 -> {
                val items = o as Array<*>
                // The list is presized to the array length. Any element that is not a
                // FocusRectSubtrahend throws.
                val list = ArrayList<FocusRectSubtrahend>(items.size)
                for (item in items) {
                    list.add(item as FocusRectSubtrahend)
                }
                list
            }
            10 -> (o as v2.c_2).t()
            11 -> {
                val statement = o as v2.c_2
                buildList {
                    // Collects G(0) as an Int until t() returns false. If the first t() is false,
                    // the list is empty.
                    while (statement.t()) {
                        add(statement.G(0).toInt())
                    }
                }
            }
            13 -> M4.c_2.S(o as SchemeInfo)
            14 -> M4.c_2.S(o as TaxiRoute)
            15 -> (o as SchemeHolder).scheme
            16 -> {
                val backStack = o as BackStackState
                (sb.o_2.J0(backStack) as StackEntry).screenName == Mb.J_2.b0(CardFragment::class)
            }
            17 -> {
                val builder = o as ld.a_2
                ld.a_2.a(builder, "JsonPrimitive", od.r_2(DescriptorProvider(26)))
                ld.a_2.a(builder, "JsonNull", od.r_2(DescriptorProvider(27)))
                ld.a_2.a(builder, "JsonLiteral", od.r_2(DescriptorProvider(28)))
                ld.a_2.a(builder, "JsonObject", od.r_2(DescriptorProvider(29)))
                ld.a_2.a(builder, "JsonArray", od.r_2(od.p_2(0)))
                Unit
            }
            18 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as od.n_2
                val builder = StringBuilder()
                json.tree.M_2.a(key, builder)
                builder.append(':').append(value).toString()
            }
            22 -> (o as SchemeHolder).state.value
            23 -> {
                val schemeSummary = o as SchemeInfo
                (schemeSummary.geoRegion.value as GeoRectNative).min
            }
            25 -> {
                val stationsSelection = o as Selection2
                // Any selection other than Selection2.EMPTY counts as present.
                stationsSelection != Selection2.EMPTY
            }
            26 -> {
                val delegate = o as SchemeDependencies
                Completable.fromAction(CallbackLambda(27, delegate))
            }
            27 -> {
                val delegate = o as SchemeDependencies
                val selection = delegate.stateRepo.source.observe(StationsSelectionRef.instance)
                // Mode 25 reduces each selection to a Boolean before it is combined with the
                // lifecycle window.
                val hasSelection = selection.filter(RoutingFunction(23, i_2(25))).take(1).ignoreElements()
                val observer = delegate.lifecycleObserver
                // The started flow covers the span between ON_START and ON_STOP of the observer's
                // lifecycle.
                val events = Pair(Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP)
                val started = k4.p_2.j(
                    LifecycleFlows.betweenEvents(observer.lifecycle, events, LifecycleLambda(6, observer))
                )
                val distinctStarted = started.take(1)
                Completable.c(
                    hasSelection,
                    distinctStarted.switchMapCompletable(RoutingFunction(27, DelegateLambda(delegate, 1)))
                )
            }
            // Mode 28 gives an info pick. Every other unmatched mode, including negative ones,
            // falls to RoutePick.
            28 -> InfoRoutePick(o as StationDescriptor)
            29 -> RoutePick(o as StationDescriptor)
            else -> null
        }
}

// The constructor that made mode 9 (nothing calls it), as it stood in the class:
//     /**
//      * The owner argument is not kept. This instance always runs mode 9, which throws.
//      */
//     constructor(owner: metro.surface.A_2) : this(9)
