// The kinds of the merged LambdaDispatcher that are served libraries' (7-11, 13, 14: kotlinx.coroutines'
// thread context, kotlinx.serialization's serializer lookup, the Kotlin runtime's coroutine context):
// out of the build (README), as the build has those libraries. Kinds 0-6, 12, 15-25 and the
// fall-through (the app's own: the about screen's clipboard message, the scheme screen's view state
// updates) are in LambdaDispatcher.kt; no kind here is the sign-in library's own.
package com.yandex.passport.internal.methods.performer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

@Suppress("UNCHECKED_CAST")
internal fun LambdaDispatcher.mergedInvoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        7 -> {
            val element = p2 as Element
            if (element is dd.u_2<*>) {
                // A non-Int accumulator counts as 1, so null plus a match gives 2, and 2 gives 3.
                // A zero count yields the element itself.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }
        8 -> {
            val found = p1 as dd.u_2<*>?
            val element = p2 as Element
            // The first match is kept; later elements are checked only while p1 is null.
            found ?: (element as? dd.u_2<*>)
        }
        9 -> {
            val state = p1 as dd.x_2
            val element = p2 as Element
            if (element is dd.u_2<*>) {
                val value = element.c(state.a)
                val index = state.d
                // Writes slot d of both b and c, then advances d. d must stay below both array
                // sizes or the store throws.
                state.b[index] = value
                state.d = index + 1
                state.c[index] = element as dd.u_2<Any?>
            }
            state
        }
        10 -> {
            val kClass = p1 as Mb.d_2<*>
            val types = p2 as List<Nothing>
            // Throws NullPointerException if Z returns null.
            val serializers = d8.a_2.Z(qd.a_2.a, types, true)!!
            d8.a_2.M(kClass, serializers, jd.j_2(types, 0))
        }
        11 -> {
            val kClass = p1 as Mb.d_2<*>
            val types = p2 as List<Nothing>
            val serializers = d8.a_2.Z(qd.a_2.a, types, true)!!
            val serializer = d8.a_2.M(kClass, serializers, jd.j_2(types, 1))
            // Same lookup as case 10 but with index 1; a non-null result is passed through d0.
            if (serializer != null) s4.f_2.d0(serializer) else null
        }
        13 -> {
            val acc = p1 as String
            val element = p2 as Element
            // An empty accumulator yields the element alone: "" then a gives "a", then b gives "a,
            // b".
            if (acc.length == 0) element.toString() else "$acc, $element"
        }
        14 -> {
            val context = p1 as CoroutineContext
            val element = p2 as Element
            var result: CoroutineContext = element
            // Any existing entry under the element's key is dropped first. If nothing else is
            // left, the result is the element alone.
            val removed = context.l0(element.key)
            if (removed !== vb.j_2.b) {
                // An entry under vb.e_2.b is pulled out and always placed first in the rebuilt
                // result.
                val interceptor = removed.f0(vb.e_2.b) as vb.f_2?
                result = if (interceptor == null) {
                    vb.c_2(element, removed)
                } else {
                    val left = removed.l0(vb.e_2.b)
                    if (left === vb.j_2.b) {
                        vb.c_2(interceptor, result)
                    } else {
                        vb.c_2(interceptor, vb.c_2(element, left))
                    }
                }
            }
            result
        }
        else -> error("Unexpected kind $caseIndex")
    }
