// The indexes of bouncer.middleware.IndexedMiddlewareCollector that nothing in the program makes
// (only 1, 2, 4, 26 and 27 are made; 3, the activity filter, is in the class): DataStore's state unwrapping (0, that
// library's own code) and the sign-in bouncer's event type filters (5-25) over R8 letters of its events not yet matched; and 1-2,
// Coil's compose size resolver (its makers, app/constraints/DelegatingFlow, hand it to Coil, not served). R8 merged
// them into the class; this stays out of the build (README, "Files out of the build").
package bouncer.middleware

import android.app.Activity
import com.yandex.passport.internal.ui.bouncer.model.C
import com.yandex.passport.internal.ui.bouncer.model.F
import com.yandex.passport.internal.ui.bouncer.model.G
import com.yandex.passport.internal.ui.bouncer.model.I
import com.yandex.passport.internal.ui.bouncer.model.d
import com.yandex.passport.internal.ui.bouncer.model.e
import com.yandex.passport.internal.ui.bouncer.model.f
import com.yandex.passport.internal.ui.bouncer.model.g
import com.yandex.passport.internal.ui.bouncer.model.j
import com.yandex.passport.internal.ui.bouncer.model.k
import com.yandex.passport.internal.ui.bouncer.model.m
import com.yandex.passport.internal.ui.bouncer.model.n
import com.yandex.passport.internal.ui.bouncer.model.q
import com.yandex.passport.internal.ui.bouncer.model.r
import com.yandex.passport.internal.ui.bouncer.model.t
import com.yandex.passport.internal.ui.bouncer.model.u
import com.yandex.passport.internal.ui.bouncer.model.v
import com.yandex.passport.internal.ui.bouncer.model.w
import com.yandex.passport.internal.ui.bouncer.model.x
import com.yandex.passport.internal.ui.bouncer.model.y
import com.yandex.passport.internal.ui.bouncer.model.z
import com.yandex.passport.internal.ui.challenge.B
import com.yandex.passport.internal.ui.challenge.delete.h0
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun uncreatedEmit(index: Int, collector: kotlinx.coroutines.flow.FlowCollector<Any?>, value: Any?) {
        when (index) {
            1 -> {
                // Branches 0 to 2 cast without checking, unlike the type filters below.
                val v = (value as g0.f).a
                // The unspecified value maps to h3.h.c; sides below 0.5 emit nothing.
                val pair = if (v == 9205357640488583168L) {
                    h3.h.c
                } else {
                    W2.y.b
                    if (g0.f.d(v) >= 0.5 && g0.f.b(v) >= 0.5) {
                        val ux = g0.f.d(v)
                        val uy = g0.f.b(v)
                        h3.h(
                            if (!ux.isInfinite() && !ux.isNaN()) h3.a(Hb.b.L(ux)) else h3.b.b,
                            if (!uy.isInfinite() && !uy.isNaN()) h3.a(Hb.b.L(uy)) else h3.b.b
                        )
                    } else {
                        null
                    }
                }
                // A null result is dropped, so downstream never receives null from this branch.
                if (pair != null) collector.emit(pair)
            }
            2 -> {
                val v = (value as S0.a).a
                W2.y.b
                // Unbounded sides fall back to h3.b.b; nothing is emitted when S0.a.k holds.
                val pair = if (!S0.a.k(v)) {
                    // Each side is handled separately, so a bounded width can pair with h3.b.b.
                    val horizontal = if (S0.a.d(v)) h3.a(S0.a.h(v)) else h3.b.b
                    val vertical = if (S0.a.c(v)) h3.a(S0.a.g(v)) else h3.b.b
                    h3.h(horizontal, vertical)
                } else {
                    null
                }
                if (pair != null) collector.emit(pair)
            }
            0 -> {
                // The cast throws ClassCastException for any other type. The when has no else, so
                // these four cases must cover every M1.J.
                val state = value as M1.J<*>
                val data = when (state) {
                    is M1.k -> throw state.a
                    is M1.j -> throw state.a
                    is M1.c -> state.a
                    is M1.K -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                collector.emit(data)
            }
            // Values of other types are dropped quietly rather than cast, so these branches never
            // throw.
            5 -> if (value is e) collector.emit(value)
            6 -> if (value is f) collector.emit(value)
            7 -> if (value is g) collector.emit(value)
            8 -> if (value is k) collector.emit(value)
            9 -> if (value is m) collector.emit(value)
            10 -> if (value is n) collector.emit(value)
            11 -> if (value is q) collector.emit(value)
            12 -> if (value is j) collector.emit(value)
            13 -> if (value is r) collector.emit(value)
            14 -> if (value is t) collector.emit(value)
            15 -> if (value is u) collector.emit(value)
            16 -> if (value is v) collector.emit(value)
            17 -> if (value is w) collector.emit(value)
            18 -> if (value is x) collector.emit(value)
            19 -> if (value is y) collector.emit(value)
            20 -> if (value is d) collector.emit(value)
            21 -> if (value is z) collector.emit(value)
            22 -> if (value is C) collector.emit(value)
            23 -> if (value is F) collector.emit(value)
            24 -> if (value is G) collector.emit(value)
            25 -> if (value is I) collector.emit(value)
            else -> {}
        }
}
