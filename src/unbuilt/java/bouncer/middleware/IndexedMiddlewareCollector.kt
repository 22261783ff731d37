package bouncer.middleware

import android.app.Activity
import com.yandex.passport.internal.ui.bouncer.model.d
import com.yandex.passport.internal.ui.bouncer.model.f
import com.yandex.passport.internal.ui.bouncer.model.g
import com.yandex.passport.internal.ui.bouncer.model.k
import com.yandex.passport.internal.ui.bouncer.model.v
import com.yandex.passport.internal.ui.bouncer.model.y
import com.yandex.passport.internal.ui.challenge.B
import com.yandex.passport.internal.ui.challenge.delete.h0
import kotlinx.coroutines.flow.FlowCollector

// Collector whose behaviour is chosen by index: each branch maps or filters the value
// before passing it to the downstream collector.
class IndexedMiddlewareCollector(
    private val collector: FlowCollector<Any?>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index is fixed at construction, so every value passes through the same branch. Any
        // other index, including a negative one, falls to the last filter. Indexes 0, 3 and 5-25,
        // which nothing makes, stand in IndexedMiddlewareCollectorUncreated.kt, out of the build.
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
            4 -> {
                // Emits true when there is no activity
                collector.emit((value as Activity?) == null)
            }
            26 -> if (value is B) collector.emit(value)
            else -> if (value is h0) collector.emit(value)
        }
    }
}
