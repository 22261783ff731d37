/*
 * Drives two card behaviors from ViewDragHelper callbacks: kind 2 casts target to CardBehavior and
 * kind 3 to ThreePhasedCardBehavior, then reads their offsets, flags and state. tryCaptureView
 * decides whether a touch may start a drag. The clamp and drag-range methods keep movement
 * vertical and inside the card's offsets. Position changes go to dispatchOnSlide, and
 * onViewReleased picks a resting top and state. The card then either reports state 2 while a
 * runnable posted on the animation frame carries the target state, or takes that state at once.
 */
package ui.behavior

import androidx.core.math.MathUtils
import androidx.customview.widget.ViewDragHelper
import android.view.View
import app.parcel.state.CardRunnable
import kotlin.math.abs
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

// kind selects the target: 2 CardBehavior, 3 ThreePhasedCardBehavior (the material bottom sheet's
// own drag callback, kind 0 of the merged class, is the library's)
class BehaviorStateAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ViewDragHelper.Callback() {

    /**
     * Only entry into ViewDragHelper's dragging state (1) is forwarded. Settling and final states
     * are set by the release path instead.
     */
    override fun onViewDragStateChanged(state: Int) {
        when (kind) {
            2 -> {
                if (state == 1) {
                    val b = target as CardBehavior
                    b.setStateInternal(1)
                }
            }
            3 -> {
                if (state == 1) {
                    val b = target as ThreePhasedCardBehavior<*>
                    b.setStateInternal(1)
                }
            }
        }
    }

    /**
     * The third int is the new top in pixels, named slideOffset here, and it reaches
     * dispatchOnSlide unchanged.
     */
    override fun onViewPositionChanged(sheet: View, left: Int, slideOffset: Int, dx: Int, dy: Int) {
        when (kind) {
            2 -> {
                val b = target as CardBehavior
                b.dispatchOnSlide(slideOffset)
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior<*>
                b.dispatchOnSlide(slideOffset)
            }
        }
    }

    /**
     * Picks the resting state after release from velocity and position: 3 is expanded, 4
     * collapsed, 5 hidden and 6 half-expanded.
     */
    override fun onViewReleased(view: View, xvel: Float, yvel: Float) {
        when (kind) {
            2 -> {
                val b = target as CardBehavior
                val top: Int
                val targetState: Int
                // An upward fling opens the card fully, whatever its position.
                if (yvel < 0.0f) {
                    top = b.expandedOffset
                    targetState = 3
                } else if (
                    b.hideable &&
                    b.shouldHide(view!!, yvel)
                ) {
                    // Hiding is tested before the zero-velocity case, so a hideable card that
                    // shouldHide accepts moves to parentHeight even on a still release.
                    top = b.parentHeight
                    targetState = 5
                } else if (yvel == 0.0f) {
                    // A still release snaps to the nearer offset, with ties collapsing. For
                    // example, top 300 between expanded 100 and collapsed 500 gives 200 against
                    // 200, so state 4.
                    val currentTop = view!!.top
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

                // settleCapturedViewAt is true when the view still has distance to travel. A view
                // already at top gets its final state directly.
                if (b.viewDragHelper!!.settleCapturedViewAt(view!!.left, top)) {
                    b.setStateInternal(2)
                    CardRunnable(b, view, targetState, 1).let { runnable ->
                        view.postOnAnimation(runnable)
                    }
                } else {
                    b.setStateInternal(targetState)
                }
            }
            3 -> {
                // Kind 3 has three resting tops: settledOffset for expanded (3), expandedOffset
                // for half-expanded (6) and collapsedOffset (4). Every path to 6 requires
                // fitToContents to be false.
                val currentTop = view!!.top
                val b = target as ThreePhasedCardBehavior<*>
                val top: Int
                val targetState: Int
                if (yvel < 0.0f) {
                    if (currentTop > b.expandedOffset && !b.fitToContents) {
                        top = b.expandedOffset
                        targetState = 6
                    } else {
                        top = b.settledOffset
                        targetState = 3
                    }
                } else if ((yvel == 0.0f) || (abs(xvel) > abs(yvel))) {
                    // Still or mainly sideways releases go by position. Above expandedOffset, ties
                    // pick half-expanded: top 50 with settled 0 and expanded 100 gives 50 against
                    // 50, so state 6.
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
                        // In this branch yvel is 0 or |xvel| exceeds |yvel|, so the first part of
                        // the condition is always true. The choice therefore reduces to
                        // skipCollapsed: collapse when it is false, otherwise go to parentHeight.
                        top = b.collapsedOffset
                        targetState = 4
                    } else {
                        top = b.parentHeight
                        targetState = 5
                    }
                } else if (abs(currentTop - b.expandedOffset) < abs(currentTop - b.collapsedOffset) &&
                    !b.fitToContents
                ) {
                    // A downward, mainly vertical fling still closer to expandedOffset than to
                    // collapsedOffset stops half-expanded.
                    top = b.expandedOffset
                    targetState = 6
                } else if (!b.hideable || ((!b.shouldHide(view, yvel) || !(abs(xvel) < abs(yvel))) &&
                    !b.skipCollapsed)
                ) {
                    // A non-hideable card always collapses here. A hideable one goes to
                    // parentHeight when skipCollapsed is set or shouldHide accepts a fling more
                    // vertical than horizontal.
                    top = b.collapsedOffset
                    targetState = 4
                } else {
                    top = b.parentHeight
                    targetState = 5
                }

                val vdh = b.viewDragHelper!!
                // The posted DeferredBehaviorTask reposts itself while continueSettling reports
                // motion, and applies targetState only after that.
                if (vdh.settleCapturedViewAt(view.left, top)) {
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
     * Kind 1 never captures, and every kind other than 1 and 2 is read as ThreePhasedCardBehavior.
     * A drag is refused while the card is dragging or a scrolling child is touched. When expanded,
     * it is also refused for the active pointer if the nested child can still scroll up, so
     * content scrolls first. Otherwise the touched view must match viewRef.
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return when (kind) {
            1 -> false
            2 -> {
                val b = target as CardBehavior
                // Same capture rules as the material bottom sheet, read from the card's named fields.
                if (b.state == 1 || b.touchingScrollingChild) {
                    false
                } else if (b.state == 3 && b.activePointerId == pointerId) {
                    val scroll = b.nestedScrollingChildRef?.get()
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
            else -> {
                val b = target as ThreePhasedCardBehavior<*>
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
     * Both card kinds pin left to its current value, so drags are vertical only.
     */
    override fun clampViewPositionHorizontal(child: View, pointerId: Int, dx: Int): Int {
        return when (kind) {
            2 -> child!!.left
            3 -> child!!.left
            else -> super.clampViewPositionHorizontal(child, pointerId, dx)
        }
    }

    /**
     * The top ranges from the fully open offset down to parentHeight when hideable, or to
     * collapsedOffset otherwise. For example, offsets 100 and 600 with hideable false clamp a
     * requested 700 to 600.
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return when (kind) {
            2 -> {
                val b = target as CardBehavior
                MathUtils.clamp(
                    top,
                    b.expandedOffset,
                    if (b.hideable) b.parentHeight else b.collapsedOffset,
                )
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior<*>
                MathUtils.clamp(
                    top,
                    b.settledOffset,
                    if (b.hideable) b.parentHeight else b.collapsedOffset,
                )
            }
            else -> super.clampViewPositionVertical(child, top, dy)
        }
    }

    /**
     * Reports the span of that clamp range. For example, hideable, parentHeight 1000 and
     * expandedOffset 100 give 900.
     */
    override fun getViewVerticalDragRange(child: View): Int {
        return when (kind) {
            2 -> {
                val b = target as CardBehavior
                if (b.hideable) {
                    b.parentHeight - b.expandedOffset
                } else {
                    b.collapsedOffset - b.expandedOffset
                }
            }
            3 -> {
                val b = target as ThreePhasedCardBehavior<*>
                if (b.hideable) {
                    b.parentHeight - b.settledOffset
                } else {
                    b.collapsedOffset - b.settledOffset
                }
            }
            else -> super.getViewVerticalDragRange(child)
        }
    }
}
