// The indexes of bouncer.middleware.IndexedMiddlewareCollector that are other libraries' code R8 merged into
// the class (3-27 are in the class; 5-25 are the sign-in bouncer's event filters): DataStore's
// state unwrapping (0: androidx.datastore:datastore-core's own code) and 1-2, Coil's compose size resolver
// (io.coil-kt:coil-compose's own code; its makers, app/constraints/DelegatingFlow, hand it to Coil). Second
// copies of those libraries: this stays out of the build (README, "Files out of the build").
package bouncer.middleware

import android.app.Activity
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
            else -> {}
        }
}
