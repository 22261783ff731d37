// The kinds of the merged LambdaDispatcher that are served libraries' (7-11, 13, 14: kotlinx.coroutines'
// thread context, kotlinx.serialization's serializer lookup, the Kotlin runtime's coroutine context) or
// the app's state updates (12, 17-25 and on): out of the build (README). Kinds 0-6, 15 and 16 are in
// LambdaDispatcher.kt. Checked in session 39: no kind here is the sign-in library's own. 12 is the about
// screen's clipboard message cleared, and 17 and on are the scheme screen's view state updates. Their
// built twins are written code, not first-commit lines: app/about/AboutActionMapper's
// `updateState { it.withClipboardMessage(false) }` and app/scheme5/SchemePresenter.bind's `it.copy(...)`
// updates. By the review-mend rule those callers (P08's and P04's files) would point at these kinds. To
// compile, 24 needs `stations.toServiceStationId` (in no file), and 26+ needs FocusRectSubtrahend.rect,
// a ParcelRect, as the view state's android.graphics.Rect. Left to those parts with their callers.
package com.yandex.passport.internal.methods.performer

import app.about.AboutViewState
import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.yandex.passport.R
import focus.FocusRectSubtrahend
import app.route.duration.RouteWithAlternatives
import app.scheme5.SchemeViewState
import app.parcel.states.Accent
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.NearestStationHandle
import stations.toServiceStationId
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import com.gojuno.koptional.Optional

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
        12 -> {
            val previous = p1 as AboutViewState
            // The Long argument is ignored; the clipboard message flag is always cleared.
            p2 as Long?
            AboutViewState.withClipboardMessage(previous, false)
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
        17 -> {
            val previous = p1 as SchemeViewState
            val drawCameraTarget = p2 as Boolean
            previous.copy(drawCameraTarget = drawCameraTarget)
        }
        18 -> {
            val previous = p1 as SchemeViewState
            val route = p2 as Optional<*>
            // A null payload clears the route.
            previous.copy(route = (route.toNullable() as RouteWithAlternatives?)?.route)
        }
        19 -> {
            val previous = p1 as SchemeViewState
            val isLoading = p2 as Boolean
            previous.copy(isLoading = isLoading)
        }
        20 -> {
            val previous = p1 as SchemeViewState
            val placemarkModels = p2 as List<Nothing>
            previous.copy(adAdPlacemarkModels = placemarkModels)
        }
        21 -> {
            val previous = p1 as SchemeViewState
            val stationSelection = p2 as Selection2?
            previous.copy(stationSelection = stationSelection!!)
        }
        22 -> {
            val previous = p1 as SchemeViewState
            val preferredScheme = p2 as AttributedScheme?
            previous.copy(preferredScheme = preferredScheme, route = null)
        }
        23 -> {
            val previous = p1 as SchemeViewState
            val pickState = p2 as PickState?
            previous.copy(pickedStation = pickState!!)
        }
        24 -> {
            val previous = p1 as SchemeViewState
            val handle = p2 as Optional<*>
            previous.copy(
                userLocation = (handle.toNullable() as NearestStationHandle?)?.displayItem?.station?.toServiceStationId()
            )
        }
        25 -> {
            val previous = p1 as SchemeViewState
            val accent = p2 as Accent
            previous.copy(accent = accent)
        }
        else -> {
            // Every index other than 0 to 25, including negatives, lands here.
            val previous = p1 as SchemeViewState
            val focusRectSubtrahends = p2 as List<FocusRectSubtrahend>
            previous.copy(focusRectSubtrahends = focusRectSubtrahends.map {
                it.rect
            })
        }
    }
