// The kinds of app.ui.compose.SwitchLambda that nothing in the program makes (only kinds 0 and 1,
// the padding nodes' placements, are built), with the secondary constructors that made them:
// Compose's and the layout SDK's internals that R8 merged into the class, which read classes
// missing from the tree; this stays out of the build (README, "Files out of the build"). Kind 29
// and up was the fall-through branch (the scroll step).
package app.ui.compose

import A0.H0_2
import A0.e0_2

import L.r0_2

import android.database.Cursor
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j0_2

import java.util.ArrayList
import java.util.LinkedHashSet

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import sa.C5_2
import sa.Df_2
import sa.Dg_2
import sa.J5_2
import sa.K6_2
import sa.L6_2
import sa.Nf_2
import sa.U9_2
import sa.V6_2
import sa.W6
import sa.Z7_2
import sa.e8_2
import sa.ei
import sa.fi
import sa.ia_2
import sa.u6_2

import z.p0_2
import z.s0_2

import z0.n0_2
import z0.o0_2

/**
 * Builds kind 10, with the arguments stored in the order given, so case 10 calls resolverFactory
 * with resolver and passes the result to onChange.
 */
fun SwitchLambda(onChange: ((Nothing) -> Any?)?, resolverFactory: ga.i_2?, resolver: ga.h_2?): SwitchLambda =
    SwitchLambda(onChange, resolverFactory, resolver, 10)

/**
 * Builds kind 9 with target as receiver, focusOwner as secondary and onFound as tertiary, which
 * are the slots case 9 reads.
 */
fun SwitchLambda(target: f0.q_2?, focusOwner: androidx.compose.ui.focus.a_2?, onFound: ((Nothing) -> Any?)?): SwitchLambda =
    SwitchLambda(target, focusOwner, onFound, 9)

/**
 * Drops the first argument and passes caseIndex through unchecked, so any index outside 2..28
 * reaches the scroll branch of uncreatedInvoke.
 */
fun SwitchLambda(ignored: Any?, view: View?, secondary: Any?, tertiary: Any?, caseIndex: Int): SwitchLambda =
    SwitchLambda(view, secondary, tertiary, caseIndex)

/**
 * Builds kind 2; the Boolean is dropped and state goes to tertiary, so receiver holds the node
 * list and secondary the node handled last.
 */
fun SwitchLambda(nodes: ArrayList<*>?, current: C.p_2?, ignored: Boolean, state: O.X_2?): SwitchLambda =
    SwitchLambda(nodes, current, state, 2)

/**
 * Builds kind 15; ignoredResolver is dropped and resolver becomes tertiary, the one case 15 uses
 * to build the divider drawable.
 */
fun SwitchLambda(div: K6_2?, ignoredResolver: ga.h_2?, view: u9.t_2?, resolver: ga.h_2?): SwitchLambda =
    SwitchLambda(div, view, resolver, 15)

/**
 * Builds kind 22 with the pager as receiver, the listener holder as secondary and recyclerView as
 * tertiary; the n5.a_2 argument is dropped.
 */
fun SwitchLambda(pager: u9.y_2?, listenerRef: Ref.ObjectRef<*>?, ignored: n5.a_2?, recyclerView: RecyclerView?): SwitchLambda =
    SwitchLambda(pager, listenerRef, recyclerView, 22)

/**
 * Storage order differs from parameter order: node goes to receiver, placeable to secondary and
 * measureScope to tertiary, matching what case 4 reads.
 */
fun SwitchLambda(measureScope: z0.M_2?, node: M.t_2?, placeable: x0.I_2?): SwitchLambda =
    SwitchLambda(node, placeable, measureScope, 4)

/**
 * Each branch casts p1 and the three captured slots to the types its constructor stored, so a slot
 * of the wrong type throws ClassCastException; any index not listed falls to the scroll branch.
 */
@Suppress("UNCHECKED_CAST")
internal fun SwitchLambda.uncreatedInvoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Calls b on every node in the list except current, then on current last, so current
            // always comes after the rest; the state's getValue result is discarded.
            2 -> {
                val scope = p1 as x0.H_2
                val nodes = receiver as ArrayList<*>
                val size = nodes.size
                val current = secondary as C.p_2?
                for (index in 0 until size) {
                    val node = nodes[index] as C.p_2
                    // Identity rather than equals is compared, so a node equal to current but
                    // distinct from it is still called in the loop.
                    if (node !== current) {
                        node.b(scope)
                    }
                }
                // A null current is skipped, and a non-null one is called even when it is not in
                // the list.
                current?.b(scope)
                (tertiary as O.X_2).getValue()
                Unit
            }
            3 -> {
                // Converts p1 to Float; the block built from the state and that value goes to
                // Yc.B_2.y, and k then gets an L.U_2 built from the state and the tertiary
                // function.
                val floatValue = (p1 as Number).toFloat()
                val state = secondary as r0_2
                val block = L.V_2(state, floatValue, null)
                Yc.B_2.y(receiver as dd.c_2, null, null, block, 3).k(L.U_2(state, tertiary as () -> Any?, 1))
                Unit
            }
            4 -> {
                val scope = p1 as x0.H_2
                // When J() on the measure scope is true, the offset comes from node.o.d() combined
                // with the value in node.o.j; otherwise it comes from node.o.f().
                val lookingAhead = (tertiary as z0.M_2).J()
                val node = receiver as M.t_2
                val offset = if (lookingAhead) {
                    node.o.d().d((node.o.j as O.C_2).getValue())
                } else {
                    node.o.f()
                }
                val orientation = node.q
                // Only the axis matching node.q gets the offset: Horizontal fills x and Vertical
                // fills y. For example, offset 12.6 with Horizontal places at (13, 0), and a NaN
                // offset makes roundToInt throw.
                val offsetX = if (orientation == z.O_2.Horizontal) offset else 0.0f
                val offsetY = if (orientation != z.O_2.Vertical) 0.0f else offset
                x0.H_2.d(scope, secondary as x0.I_2, offsetX.roundToInt(), offsetY.roundToInt())
                Unit
            }
            5 -> {
                val canvas = (p1 as j0.e_2).M().u()
                val holder = receiver as V0.i_2
                // Visibility 8 (View.GONE) skips everything. Otherwise holder.v is true only while
                // drawing, and drawing happens only when secondary's j is an A0.D_2, with the
                // canvas wrapped by h0.d_2.a first.
                if (holder.getView().visibility != 8) {
                    holder.v = true
                    val owner = (secondary as z0.D_2).j as? A0.D_2
                    if (owner != null) {
                        val androidCanvas: Canvas = h0.d_2.a(canvas)
                        owner.androidViewsHandler
                        (tertiary as V0.i_2).draw(androidCanvas)
                    }
                    holder.v = false
                }
                Unit
            }
            6 -> {
                val registry = receiver as X.h_2
                val key = secondary
                // Rejects a key already in registry.b, then moves it out of registry.a and into
                // registry.b with the tertiary holder; the X.g_2 built last is the result, not
                // Unit.
                if (registry.b.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                registry.a.remove(key)
                val holder = tertiary as X.f_2
                registry.b.put(key, holder)
                X.g_2(holder, registry, key)
            }
            7 -> {
                // Called per visited node. When the owner's drag-and-drop manager's b contains the
                // node and the event's x, y pass the check, the node is stored in the ref and the
                // traversal stops, so the ref keeps the first match; every other node continues
                // the traversal.
                val node = p1 as o0_2
                val target = node as d0.e_2
                val owner = z0.f_2.u(secondary as d0.e_2) as A0.D_2
                if ((owner.getDragAndDropManager() as H0_2).b.contains(target)) {
                    val dragEvent = (tertiary as v3.b_2).c as DragEvent
                    if (android.support.v4.media.session.a_2.c(target, r8.e_2.d(dragEvent.x, dragEvent.y))) {
                        (receiver as Ref.ObjectRef<Any?>).element = node
                        return n0_2.CancelTraversal
                    }
                }
                n0_2.ContinueTraversal
            }
            8 -> {
                val dispatcher = receiver as d.D_2
                val owner = secondary as androidx.lifecycle.B_2
                val callback = tertiary as e.e_2
                // After a is called with the lifecycle owner and callback, the result is an e0_2
                // built from 7 and the callback rather than Unit.
                dispatcher.a(owner, callback)
                e0_2(7, callback)
            }
            9 -> {
                val focusTarget = p1 as f0.q_2
                // The target check runs before the root check. p1 equal to the receiver yields
                // false, p1 equal to the focus owner's d throws, and anything else returns
                // onFound's Boolean.
                if (focusTarget == (receiver as f0.q_2)) {
                    false
                } else if (focusTarget == (secondary as androidx.compose.ui.focus.a_2).d) {
                    throw IllegalStateException("Focus search landed at the root.")
                } else {
                    (tertiary as (Any?) -> Any?).invoke(focusTarget) as Boolean
                }
            }
            10 -> {
                val list = (secondary as ga.i_2).a(tertiary as ga.h_2)
                (receiver as (Any?) -> Any?).invoke(list)
                Unit
            }
            11 -> {
                val listener = tertiary as h3.j_2
                val observer = secondary as ViewTreeObserver
                val resolver = receiver as h3.f_2
                // Removal goes through the captured observer while it is alive; once it is dead it
                // goes through resolver.b's current observer, since calls on a dead
                // ViewTreeObserver throw IllegalStateException.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.b.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }
            12 -> {
                val statement = p1 as ma.h_2
                val cursor: Cursor = statement.a()
                // An empty cursor is skipped by the count check. Each row's d joins the set only
                // when the secondary predicate returns true, so duplicates collapse, and every row
                // gets c set to true after the test.
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        val row = ka.f_2(receiver as ka.j_2, cursor)
                        if ((secondary as F0.l_2).invoke(row) as Boolean) {
                            (tertiary as LinkedHashSet<Any?>).add(row.d)
                        }
                        row.c = true
                    } while (cursor.moveToNext())
                }
                Unit
            }
            13 -> {
                val div = receiver as L6_2
                val resolver = secondary as ga.h_2
                // Resolves n and o of the div, casts them to V6_2 and W6, and sets the gravity
                // built from both on the u9.t_2 view.
                val horizontalValue = div.n.a(resolver)
                val vertical = div.o.a(resolver) as W6
                val horizontal = horizontalValue as V6_2
                (tertiary as u9.t_2).setGravity(android.support.v4.media.session.a_2.n0(horizontal, vertical))
                Unit
            }
            14 -> {
                // Works the same as kind 13, except that the target view is a u9.H_2.
                val div = receiver as L6_2
                val resolver = secondary as ga.h_2
                val horizontalValue = div.n.a(resolver)
                val vertical = div.o.a(resolver) as W6
                val horizontal = horizontalValue as V6_2
                (tertiary as u9.H_2).setGravity(android.support.v4.media.session.a_2.n0(horizontal, vertical))
                Unit
            }
            15 -> {
                var drawable: Drawable? = null
                val div = receiver as K6_2?
                val separator: Z7_2? = div?.e
                val view = secondary as u9.t_2
                // A null div or a null separator leaves drawable null, so setDividerDrawable(null)
                // clears any divider; otherwise the drawable is built from the separator, the
                // display metrics and the resolver.
                if (separator != null) {
                    val displayMetrics: DisplayMetrics = view.resources.displayMetrics
                    drawable = android.support.v4.media.session.a_2.e1(separator, displayMetrics, tertiary as ga.h_2)
                }
                view.setDividerDrawable(drawable)
                Unit
            }
            16 -> {
                val div = tertiary
                // Forwards the receiver view, the resolver and the div, which must be a C5_2.
                com.yandex.passport.internal.core.accounts.i_2.f(receiver as View, secondary as ga.h_2, div as C5_2)
                Unit
            }
            17 -> {
                val div = tertiary as U9_2
                val context = secondary as n9.j_2
                // Passes only the div's s field, not the whole div, together with the context.
                q9.X_2.b(receiver as u9.q_2, context, div.s)
                Unit
            }
            18 -> {
                val div = tertiary as ia_2
                n9.J_2.v0(receiver as u9.u_2, secondary as ga.h_2, div)
                Unit
            }
            19 -> {
                val div = receiver as Df_2
                val resolver = secondary as ga.h_2
                val longValue = (div.m.a(resolver) as Number).toLong()
                // Clamp the long value to the Int range.
                val high = longValue shr 31
                // shr 31 gives 0 or -1 only when the value fits in an Int. So 3_000_000_000
                // becomes Int.MAX_VALUE, -3_000_000_000 becomes Int.MIN_VALUE, and 14 stays 14.
                val fontSize = if (high != 0L && high != -1L) {
                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    longValue.toInt()
                }
                val unit = div.n.a(resolver) as Dg_2
                val view = tertiary as u9.A_2
                android.support.v4.media.session.a_2.j(view, fontSize, unit)
                // The same clamped size goes into both calls, with w's value passed as a Double
                // alongside it.
                android.support.v4.media.session.a_2.m(view, (div.w.a(resolver) as Number).toDouble(), fontSize)
                Unit
            }
            20 -> {
                val resolver = tertiary as ga.h_2
                n.e_2.e(receiver as u9.B_2, secondary as Nf_2, resolver)
                Unit
            }
            21 -> {
                val adapter: q9.L_2? = (receiver as u9.z_2).getAdapter() as r9.a_2?
                if (adapter != null) {
                    val context = tertiary as n9.j_2
                    val items = Mb.J_2.f(secondary as u6_2, context.b)
                    val diffCallback = Xg.M_2(adapter.j, items)
                    val updateCallback = n9.J_2(adapter, 12, items)
                    androidx.recyclerview.widget.d_2.c(diffCallback).a(updateCallback)
                    adapter.e()
                }
                Unit
            }
            22 -> {
                val booleanValue = p1 as Boolean
                val pager: D9.y_2 = receiver as u9.y_2
                val adapter = pager.getViewPager().getAdapter()
                val pagerAdapter = adapter as? s9.b_2
                // Only a changed flag touches the adapter. It stores y, refreshes the range from 0
                // over v.b() items, and shifts the current item by +2 when on or -2 when off; for
                // example, item 5 becomes 7.
                if (pagerAdapter != null && pagerAdapter.y != booleanValue) {
                    pagerAdapter.y = booleanValue
                    pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.v.b())
                    val pagerView = pagerAdapter.u
                    pagerView.`setCurrentItem$div_release`(
                        pagerView.`getCurrentItem$div_release`() + if (booleanValue) 2 else -2
                    )
                }
                val recyclerView = tertiary as RecyclerView
                val listenerRef = secondary as Ref.ObjectRef<Any?>
                // True creates the listener once and keeps it in the ref, so later true calls
                // reuse it. False removes it from k0 when present, and the ref still holds it
                // afterwards.
                if (booleanValue) {
                    var listener = listenerRef.element as j0_2?
                    if (listener == null) {
                        listener = Nf.s_2(3, pager)
                        listenerRef.element = listener
                    }
                    recyclerView.r(listener)
                } else {
                    val listener = listenerRef.element as j0_2?
                    if (listener != null) {
                        recyclerView.k0?.remove(listener)
                    }
                }
                Unit
            }
            23 -> {
                val pager = receiver as u9.y_2
                val adapter = pager.getViewPager().getAdapter() as s9.b_2?
                if (adapter != null) {
                    val context = tertiary as n9.j_2
                    val items = Mb.J_2.f(secondary as u6_2, context.b)
                    val oldItems = adapter.j
                    // The old item count and the current item are saved, and z is reset to 0,
                    // before the update is applied.
                    val oldSize = oldItems.size
                    adapter.z = 0
                    val pagerView = adapter.u
                    val currentItem = pagerView.`getCurrentItem$div_release`()
                    adapter.A = currentItem
                    val diffCallback = Xg.M_2(oldItems, items)
                    val updateCallback = n9.J_2(adapter, 12, items)
                    androidx.recyclerview.widget.d_2.c(diffCallback).a(updateCallback)
                    adapter.e()
                    // If z no longer equals the old count, the position goes to A; otherwise it
                    // returns to the saved item. For example, old size 4 with z ending at 3 uses
                    // A.
                    pagerView.`setCurrentItem$div_release`(if (adapter.z != oldSize) adapter.A else currentItem)
                }
                val onItemsCountChange: u9.w_2? = pager.`getPagerOnItemsCountChange$div_release`()
                if (onItemsCountChange != null) {
                    // Throws ClassCastException unless the callback is an Xg.K_2 whose c is a
                    // u9.u_2.
                    val indicator: Y9.k = (onItemsCountChange as Xg.K_2).c as u9.u_2
                    val indicatorPager: Y9.j_2? = indicator.b
                    if (indicatorPager != null) {
                        indicator.a(indicatorPager)
                    }
                }
                val recyclerView = pager.getRecyclerView()
                recyclerView?.w0(pager.`getCurrentItem$div_release`())
                // Runs on every call, even when the adapter is null, so each call adds another
                // layout-change listener.
                pager.getViewPager().addOnLayoutChangeListener(b6.e_2(3, pager))
                Unit
            }
            24 -> {
                val div = receiver as fi
                // A null div.D falls back to t9.h_2.m.
                val style: ei = div.D ?: t9.h_2.m
                val styleInsets: e8_2 = style.r
                val resolver = secondary as ga.h_2
                val lineHeightExpression = style.q
                // Without an explicit line height, font size times 1.3 is truncated, so size 16
                // gives 20. Adding style insets 4 and 4 and div insets 8 and 8 makes the height 44
                // before X0 converts it with the display metrics.
                val lineHeight = if (lineHeightExpression != null) {
                    (lineHeightExpression.a(resolver) as Number).toLong()
                } else {
                    ((style.i.a(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                var height = (styleInsets.f.a(resolver) as Number).toLong() + lineHeight
                height = (styleInsets.a.a(resolver) as Number).toLong() + height
                val divInsets: e8_2 = div.E
                height = (divInsets.f.a(resolver) as Number).toLong() + height
                height = (divInsets.a.a(resolver) as Number).toLong() + height
                val view: View = tertiary as ea.w_2
                val displayMetrics: DisplayMetrics = view.resources.displayMetrics
                // The view must already have layout params, because a null value assigned here
                // throws NullPointerException.
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = android.support.v4.media.session.a_2.X0(height, displayMetrics)
                Unit
            }
            25 -> {
                val titleLayout = (receiver as u9.F_2).getTitleLayout()
                val style = tertiary as ei?
                t9.h_2.b(titleLayout, secondary as ga.h_2, style ?: t9.h_2.m)
                Unit
            }
            26 -> {
                val style = receiver as ei
                val fontSizeExpression = style.i
                val resolver = secondary as ga.h_2
                val longValue = (fontSizeExpression.a(resolver) as Number).toLong()
                // Clamp the long value to the Int range.
                val high = longValue shr 31
                // Clamps the same way as kind 19, so 3_000_000_000 still becomes Int.MAX_VALUE.
                val fontSize = if (high != 0L && high != -1L) {
                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    longValue.toInt()
                }
                val unitExpression = style.j
                val unit = unitExpression.a(resolver) as Dg_2
                val view = tertiary as ea.A_2
                android.support.v4.media.session.a_2.j(view, fontSize, unit)
                android.support.v4.media.session.a_2.m(view, (style.p.a(resolver) as Number).toDouble(), fontSize)
                val lineHeightExpression = style.q
                // The unit expression j is evaluated again here, and a null q passes null as the
                // line height.
                android.support.v4.media.session.a_2.n(
                    view,
                    if (lineHeightExpression != null) lineHeightExpression.a(resolver) as Long? else null,
                    unitExpression.a(resolver) as Dg_2
                )
                Unit
            }
            27 -> {
                val div = secondary as J5_2
                val resolver = tertiary as ga.h_2
                val drawer = receiver as u9.e_2
                // The drawer is updated from the div and resolver before its c is invalidated.
                drawer.a(div, resolver)
                drawer.c.invalidate()
                Unit
            }
            28 -> {
                val scope = p1 as graphics.shape.H_2
                val alpha = receiver as x.Q_2?
                scope.a(if (alpha != null) (alpha.getValue() as Number).toFloat() else 1.0f)
                val scale = secondary as x.Q_2?
                scope.c(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
                scope.d(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
                val origin = tertiary as x.Q_2?
                val transformOrigin: Long
                // A present origin is read, and its value is left unused while transformOrigin is
                // 0; a null origin uses M_2.a.
                if (origin != null) {
                    origin.getValue() as graphics.shape.M_2
                    transformOrigin = 0L
                } else {
                    transformOrigin = graphics.shape.M_2.a
                }
                scope.f(transformOrigin)
                Unit
            }
            else -> {
                val floatValue = (p1 as Number).toFloat()
                val node = receiver as z.k
                // The delta is p1 with its sign flipped when node.q is false. It is mapped through
                // g and d, applied to the scroll state by s0_2.a, and mapped back through d, f and
                // the sign.
                val sign = if (node.q) 1.0f else -1.0f
                val delta = sign * floatValue
                val scrollingLogic: s0_2 = node.p
                val offset = scrollingLogic.d(scrollingLogic.g(delta))
                val scrollState: s0_2 = (tertiary as p0_2).a
                val consumed = scrollingLogic.f(
                    scrollingLogic.d(s0_2.a(scrollState, scrollState.h, offset, 1))
                ) * sign
                // Compares absolute values, so p1 of 10 with 6 consumed passes a
                // CancellationException to secondary's d, while 10 consumed does not.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    val message =
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $floatValue)"
                    (secondary as Yc.e0_2).d(kotlinx.coroutines.CancellationException(message, null))
                }
                Unit
            }
        }
    }
