package ui.behavior

import Bd.l_2
import android.view.View
import app.parcel.state.CardRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import route.RouteItem
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

// kind selects the target: 0 BottomSheetBehavior, 1 RouteItem,
// 2 CardBehavior, 3 ThreePhasedCardBehavior
class BehaviorStateAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : l_2() {

    /**
     * Either of the two low bits sets the flag, e.g. state 1, 2 or 3 gives true and state 4 gives
     * false.
     */
    override fun H(state: Int) {
        if (kind == 1) {
            val hidden = (state and 2) != 0 || (state and 1) != 0
            (target as RouteItem).elevateStatusLetterBackground = hidden
        }
    }

    override fun J(state: Int) {
        when (kind) {
            0 -> {
                if (state == 1) {
                    val b = target as BottomSheetBehavior<*>
                    if (b.I) {
                        b.I(1)
                    }
                }
            }
            2 -> {
                // Only state 1 is forwarded to the card behaviors; every other state is dropped.
                if (state == 1) {
                    val b = target as CardBehavior
                    b.setStateInternal(1)
                }
            }
            3 -> {
                if (state == 1) {
                    val b = target as ThreePhasedCardBehavior
                    b.setStateInternal(1)
                }
            }
        }
    }

    override fun K(sheet: View?, top: Int, slideOffset: Int) {
        when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                b.y(slideOffset)
            }
            2 -> {
                val b = target as CardBehavior
                b.dispatchOnSlide(slideOffset)
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior
                b.dispatchOnSlide(slideOffset)
            }
        }
    }

    /**
     * Picks the resting state after release from velocity and position. For BottomSheetBehavior, 3
     * is expanded, 4 collapsed, 5 hidden and 6 half-expanded.
     */
    override fun L(view: View?, xvel: Float, yvel: Float) {
        when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                val targetState: Int
                if (yvel < 0.0f) {
                    if (b.b) {
                        targetState = 3
                    } else {
                        val currentTop = view!!.top
                        System.currentTimeMillis()
                        targetState = if (currentTop <= b.C) 3 else 6
                    }
                } else if (b.G && b.J(view, yvel)) {
                    // A mostly vertical downward fling faster than 500 hides outright; anything
                    // slower is decided by position.
                    if (
                        (abs(xvel) < abs(yvel)) &&
                        (yvel > 500.0f)
                    ) {
                        targetState = 5
                    } else {
                        // Above the midpoint between C() and Q it stays open, e.g. C()=100 and
                        // Q=900 give a cut at 500.
                        targetState = if (view!!.top <= (b.C() + b.Q) / 2) {
                            if (b.b || abs(view.top - b.C()) < abs(view.top - b.C)) 3 else 6
                        } else {
                            5
                        }
                    }
                } else if ((yvel == 0.0f) || (abs(xvel) > abs(yvel))) {
                    val currentTop = view!!.top
                    if (b.b) {
                        targetState = if (abs(currentTop - b.B) < abs(currentTop - b.E)) {
                            3
                        } else {
                            4
                        }
                    } else {
                        val fitToContentsOffset = b.C
                        if (currentTop < fitToContentsOffset) {
                            targetState = if (currentTop < abs(currentTop - b.E)) {
                                3
                            } else {
                                6
                            }
                        } else if (abs(currentTop - fitToContentsOffset) < abs(currentTop - b.E)) {
                            targetState = 6
                        } else {
                            targetState = 4
                        }
                    }
                } else {
                    val currentTop = view!!.top
                    targetState = if (b.b) {
                        4
                    } else {
                        val fitToContentsOffset = b.C
                        if (abs(currentTop - fitToContentsOffset) < abs(currentTop - b.E)) {
                            6
                        } else {
                            4
                        }
                    }
                }

                // Every branch has assigned targetState before this call.
                b.K(view, targetState, true)
            }
            2 -> {
                val b = target as CardBehavior
                val top: Int
                val targetState: Int
                if (yvel < 0.0f) {
                    top = b.expandedOffset
                    targetState = 3
                } else if (
                    b.hideable &&
                    b.shouldHide(view!!, yvel)
                ) {
                    top = b.parentHeight
                    targetState = 5
                } else if (yvel == 0.0f) {
                    val currentTop = view!!.top
                    // Nearest offset wins, e.g. top 300 with expandedOffset 100 and
                    // collapsedOffset 600 gives distances 200 and 300, so state 3.
                    if (abs(currentTop - b.expandedOffset) < abs(currentTop - b.collapsedOffset)) {
                        top = b.expandedOffset
                        targetState = 3
                    } else {
                        top = b.collapsedOffset
                        targetState = 4
                    }
                } else {
                    top = b.collapsedOffset
                    targetState = 4
                }

                // When q returns true the card is marked 2 and a runnable is posted to finish;
                // otherwise the final state is set at once.
                if (b.viewDragHelper.q(view!!.left, top)) {
                    b.setStateInternal(2)
                    CardRunnable(b, view, targetState, 1).let { runnable ->
                        view.postOnAnimation(runnable)
                    }
                } else {
                    b.setStateInternal(targetState)
                }
            }
            3 -> {
                val currentTop = view!!.top
                val b = target as ThreePhasedCardBehavior
                val top: Int
                val targetState: Int
                if (yvel < 0.0f) {
                    // Three-phase cards use expandedOffset for state 6 and settledOffset for state
                    // 3. With fitToContents, state 6 is never chosen.
                    if (currentTop > b.expandedOffset && !b.fitToContents) {
                        top = b.expandedOffset
                        targetState = 6
                    } else {
                        top = b.settledOffset
                        targetState = 3
                    }
                } else if ((yvel == 0.0f) || (abs(xvel) > abs(yvel))) {
                    if (currentTop < b.expandedOffset) {
                        if (abs(currentTop - b.settledOffset) >= abs(currentTop - b.expandedOffset) &&
                            !b.fitToContents
                        ) {
                            top = b.expandedOffset
                            targetState = 6
                        } else {
                            top = b.settledOffset
                            targetState = 3
                        }
                    } else if (abs(currentTop - b.expandedOffset) < abs(currentTop - b.collapsedOffset) &&
                        !b.fitToContents
                    ) {
                        top = b.expandedOffset
                        targetState = 6
                    } else if ((!b.shouldHide(view, yvel) || !(abs(xvel) < abs(yvel))) &&
                        !b.skipCollapsed
                    ) {
                        top = b.collapsedOffset
                        targetState = 4
                    } else {
                        top = b.parentHeight
                        targetState = 5
                    }
                } else if (abs(currentTop - b.expandedOffset) < abs(currentTop - b.collapsedOffset) &&
                    !b.fitToContents
                ) {
                    top = b.expandedOffset
                    targetState = 6
                } else if ((!b.shouldHide(view, yvel) || !(abs(xvel) < abs(yvel))) &&
                    !b.skipCollapsed
                ) {
                    top = b.collapsedOffset
                    targetState = 4
                } else {
                    top = b.parentHeight
                    targetState = 5
                }

                // Assumed non-null once a drag has been released.
                val vdh = b.viewDragHelper!!
                // The same settle scheme as kind 2, with DeferredBehaviorTask re-posting itself
                // until the helper is idle.
                if (vdh.q(view.left, top)) {
                    b.setStateInternal(2)
                    DeferredBehaviorTask(b, view, targetState).let { runnable ->
                        view.postOnAnimation(runnable)
                    }
                } else {
                    b.setStateInternal(targetState)
                }
            }
        }
    }

    /**
     * Decides whether a drag may capture child. Kind 1 never captures.
     */
    override fun Z(child: View?, pointerId: Int): Boolean {
        return when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                // No capture in state 1 or while a scrolling child is touched.
                if (b.J == 1 || b.X) {
                    false
                } else if (b.J == 3 && b.V == pointerId) {
                    // In state 3 with the same pointer, a nested child that can still scroll up
                    // keeps the gesture.
                    val scroll = b.S?.get() as View?
                    if (scroll != null && scroll.canScrollVertically(-1)) {
                        false
                    } else {
                        System.currentTimeMillis()
                        val beforeDrag = b.R
                        // Only the view held in R may be captured; a cleared or different
                        // reference refuses.
                        if (beforeDrag == null || beforeDrag.get() != child) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    System.currentTimeMillis()
                    val beforeDrag = b.R
                    if (beforeDrag == null || beforeDrag.get() != child) {
                        false
                    } else {
                        true
                    }
                }
            }
            1 -> false
            2 -> {
                val b = target as CardBehavior
                // Same capture rules as kind 0, read from the card's named fields.
                if (b.state == 1 || b.touchingScrollingChild) {
                    false
                } else if (b.state == 3 && b.activePointerId == pointerId) {
                    val scroll = b.nestedScrollingChildRef.get() as View?
                    if (scroll != null && scroll.canScrollVertically(-1)) {
                        false
                    } else {
                        // viewRef may be null before layout, which refuses the capture.
                        val beforeDrag = b.viewRef
                        if (beforeDrag == null || beforeDrag.get() != child) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    val beforeDrag = b.viewRef
                    if (beforeDrag == null || beforeDrag.get() != child) {
                        false
                    } else {
                        true
                    }
                }
            }
            else -> {
                val b = target as ThreePhasedCardBehavior
                if (b.state == 1 || b.touchingScrollingChild) {
                    false
                } else if (b.state == 3 && b.activePointerId == pointerId) {
                    val scroll = b.nestedScrollingChildRef?.get() as View?
                    if (scroll != null && scroll.canScrollVertically(-1)) {
                        false
                    } else {
                        val beforeDrag = b.viewRef
                        if (beforeDrag == null || beforeDrag.get() != child) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    val beforeDrag = b.viewRef
                    if (beforeDrag == null || beforeDrag.get() != child) {
                        false
                    } else {
                        true
                    }
                }
            }
        }
    }

    /**
     * Returning the current left pins the sheet horizontally.
     */
    override fun g(child: View?, pointerId: Int): Int {
        return when (kind) {
            0 -> child!!.left
            2 -> child!!.left
            3 -> child!!.left
            else -> super.g(child, pointerId)
        }
    }

    /**
     * The limits are the top offset and either the hide position or the collapsed offset, so a
     * non-hideable card stops at collapsedOffset.
     */
    override fun h(child: View?, top: Int): Int {
        return when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                android.support.v4.media.session.a_2.K(
                    top,
                    b.C(),
                    if (b.G) b.Q else b.E,
                )
            }
            2 -> {
                val b = target as CardBehavior
                android.support.v4.media.session.a_2.K(
                    top,
                    b.expandedOffset,
                    if (b.hideable) b.parentHeight else b.collapsedOffset,
                )
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior
                android.support.v4.media.session.a_2.K(
                    top,
                    b.settledOffset,
                    if (b.hideable) b.parentHeight else b.collapsedOffset,
                )
            }
            else -> super.h(child, top)
        }
    }

    /**
     * Vertical drag range, e.g. settledOffset 100 and parentHeight 1000 give 900 when hideable.
     */
    override fun z(child: View): Int {
        return when (kind) {
            0 -> {
                val b = target as BottomSheetBehavior<*>
                if (b.G) b.Q else b.E
            }
            2 -> {
                val b = target as CardBehavior
                if (b.hideable) {
                    b.parentHeight - b.expandedOffset
                } else {
                    b.collapsedOffset - b.expandedOffset
                }
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior
                if (b.hideable) {
                    b.parentHeight - b.settledOffset
                } else {
                    b.collapsedOffset - b.settledOffset
                }
            }
            else -> super.z(child)
        }
    }
}
