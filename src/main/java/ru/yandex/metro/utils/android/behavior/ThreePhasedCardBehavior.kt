/*
 * Drives a bottom-sheet-like card inside a CoordinatorLayout, using BottomSheetBehavior's state
 * numbers: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded, 1 dragging and 2 settling.
 * onLayoutChild derives the parent height and the collapsed, fit-to-contents, half-expanded and
 * settled tops, and places the card for its state. It also creates the ViewDragHelper and the weak
 * references that later calls rely on. Touches reach the drag helper through onInterceptTouchEvent
 * and onTouchEvent. Nested scrolls from the first nested-scrolling descendant move the card
 * directly in onNestedPreScroll and snap it in onStopNestedScroll. Each target state ends either
 * in a smooth slide, with state 2 and a posted DeferredBehaviorTask, or in an immediate
 * setStateInternal that notifies the callback.
 */
package ru.yandex.metro.utils.android.behavior

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.behavior.BehaviorStateAdapter
import ui.behavior.DeferredBehaviorTask
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import ru.yandex.metro.R
import runnables.PendingStateRunnable
import app.parcel.state.ParcelableSize

open class ThreePhasedCardBehavior<V : View> constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    /**
     * Card height left visible when collapsed, kept at 0 or above; while peekHeightAuto is set,
     * onLayoutChild computes its own peek height instead.
     */
    @JvmField
    var peekHeight = 0
    var peekHeightAuto = false
    /**
     * Lower bound for the automatic peek height, read from a dimension resource on the first
     * automatic layout; 0 means it has not been read yet.
     */
    var minPeekHeight = 0
    /**
     * Top of the card in the collapsed state, measured from the parent's top; recomputed on every
     * layout.
     */
    var collapsedOffset = 0
    /**
     * Top at which the whole card fits in the parent: parent height minus card height, never below
     * 0.
     */
    var fitToContentsOffset = 0
    /**
     * Visible height of the half-expanded card; halfExpandedOffset subtracts it from the parent
     * height. -1 means unset, and setExpandedOffset can never store -1 again.
     */
    @JvmField var expandedOffset = -1
    var viewDragHelper: ViewDragHelper? = null
    /**
     * Set for a gesture that began on a hidden card or outside both the card and the scrolling
     * child; such a gesture is neither intercepted nor consumed.
     */
    var ignoreEvents = false
    /**
     * Written by onNestedPreScroll and cleared by onStartNestedScroll. onStopNestedScroll snaps
     * only when nestedScrolled is true and reads the sign of the last dy.
     */
    var lastNestedScrollDy = 0
    var nestedScrolled = false
    var parentHeight = 0
    /**
     * Both references are set in onLayoutChild; until then viewRef is null and setState only
     * records the state.
     */
    var viewRef: WeakReference<V>? = null
    var nestedScrollingChildRef: WeakReference<View?>? = null
    var callback: BottomSheetBehavior.BottomSheetCallback? = null
    var velocityTracker: VelocityTracker? = null
    /**
     * -1 when no pointer is tracked; set only by a down that lands inside the scrolling child.
     */
    var activePointerId = 0
    var initialY = 0
    var touchingScrollingChild = false
    var halfExpandedRatio = 0.5f
    var fitToContents = true
    val stateSettlingTracker = BehaviorStateAdapter(3, this)
    val hideable: Boolean
    val skipCollapsed: Boolean
    var gestureInsetBottomIgnored = false
    val maximumFlingVelocity: Float
    /**
     * Starts at 6, half expanded, which the first layout applies.
     */
    @JvmField
    var state = 6

    companion object {
        @JvmStatic
        fun findScrollingChild(view: View): View? {
            return if (ViewCompat.isNestedScrollingEnabled(view)) {
                view
            } else {
                if (view is ViewGroup) {
                    val child = view.childCount
                    for (i in 0 until child) {
                        val scrollingChild = findScrollingChild(
                            view.getChildAt(
                                i
                            )
                        )
                        if (scrollingChild != null) {
                            return scrollingChild
                        }
                    }
                }
                null
            }
        }
    }

    init {
        // Attributes are read by index. Index 3 is the peek height: a raw value of -1 selects
        // automatic peek height, and anything else is read as a pixel size defaulting to -1.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThreePhasedCardBehavior)
        val value = array.peekValue(3)
        val h = if (value != null && value.data == -1) {
            value.data
        } else {
            array.getDimensionPixelSize(
                3, -1
            )
        }
        setPeekHeight(h)
        hideable = array.getBoolean(1, false)
        skipCollapsed = array.getBoolean(4, false)
        fitToContents = array.getBoolean(5, true)
        val value2 = array.peekValue(2)
        if (value2 != null) {
            // A dimension value sets the half-expanded visible height in pixels and a fraction
            // sets halfExpandedRatio; other value types are ignored.
            when (value2.type) {
                5 -> setExpandedOffset(
                    value2.getDimension(context.resources.displayMetrics).toInt()
                )
                6 -> halfExpandedRatio = value2.getFraction(1.0f, 1.0f)
            }
        }
        gestureInsetBottomIgnored = array.getBoolean(0, false)
        array.recycle()
        val configuration = ViewConfiguration.get(context)
        // Caps the velocities computed in onStopNestedScroll.
        maximumFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Clamps the offset to 0 or more. A half-expanded card that has been laid out then slides to
     * its new top, so viewRef's referent must still exist.
     */
    fun setExpandedOffset(expandedOffset: Int) {
        if (expandedOffset != this.expandedOffset) {
            this.expandedOffset = max(
                0,
                expandedOffset
            )
            if (state == 6) {
                if (viewRef != null) {
                    startSettlingAnimation(
                        viewRef!!.get()!!,
                        state
                    )
                }
            }
        }
    }

    /**
     * -1 switches to automatic peek height, resolved at the next layout. Any other value is
     * clamped to 0 or more and sets collapsedOffset at once from the last parent height. Repeating
     * the current setting returns early, and a collapsed card that has been laid out slides to the
     * new collapsed top.
     */
    fun setPeekHeight(peekHeight: Int) {
        if (peekHeight == -1) {
            if (peekHeightAuto) {
                return
            }
            peekHeightAuto = true
        } else {
            if (peekHeightAuto || this.peekHeight != peekHeight) {
                peekHeightAuto = false
                this.peekHeight = max(
                    0,
                    peekHeight
                )
                collapsedOffset = parentHeight - peekHeight
            } else {
                return
            }
        }
        if (state == 4) {
            if (viewRef != null) {
                startSettlingAnimation(
                    viewRef!!.get()!!,
                    state
                )
            }
        }
    }

    /**
     * Before the first layout it stores only 4, 3, 5 when hideable, or 6 when fitToContents is
     * off; it drops any other value without error.
     */
    fun setState(state: Int) {
        if (state != this.state) {
            if (viewRef == null) {
                // The view is not laid out yet; modify `state` and let the first layout
                // pass take care of the rest.
                if (state == 4 || state == 3 || hideable && state == 5 || state == 6 && !fitToContents) {
                    this.state = state
                }
                return
            }
            val child: V? = viewRef!!.get()
            if (child == null) {
                return
            }
            val parent = child.getParent()
            // While a layout is pending on an attached card, the change is posted as a
            // PendingStateRunnable instead of sliding toward offsets that layout will recompute.
            if (parent != null && parent.isLayoutRequested && child.isAttachedToWindow) {
                child.post(
                    PendingStateRunnable(
                        this,
                        child,
                        state
                    )
                )
            } else {
                startSettlingAnimation(
                    child,
                    state
                )
            }
        }
    }

    /**
     * Records the state and reports it to the callback only when it changes and the card is still
     * referenced. It dereferences viewRef, so it may run only after the first layout.
     */
    fun setStateInternal(state: Int) {
        if (this.state == state) {
            return
        }
        this.state = state
        if (viewRef!!.get() != null) {
            val bottomSheet: View? = viewRef!!.get()
            if (bottomSheet != null && callback != null) {
                callback!!.onStateChanged(
                    bottomSheet,
                    state
                )
            }
        }
    }

    /**
     * Never hides when not hideable. It also never hides above the half-expanded top when
     * fitToContents is off, or above the collapsed top unless skipCollapsed. Otherwise it projects
     * the top 0.1 s ahead: collapsedOffset 800, peekHeight 200, top 850 and yVelocity 1000 give
     * 950, and 150 / 200 = 0.75 > 0.5, so it hides.
     */
    fun shouldHide(child: View, yVelocity: Float): Boolean {
        if (!hideable) {
            return false
        }
        if (child.top < halfExpandedOffset && !fitToContents) {
            return false
        }
        if (child.top < collapsedOffset && !skipCollapsed) {
            return false
        } else {
            val newTop = child.top.toFloat() + yVelocity * 0.1f
            return abs(
                newTop - collapsedOffset
            ) / peekHeight.toFloat() > 0.5f
        }
    }

    /**
     * Maps the state to a top: 4 to collapsedOffset, 3 to settledOffset, 5 to parentHeight when
     * hideable, and 6 to halfExpandedOffset. Any other value throws, including 5 when not
     * hideable. It needs viewDragHelper, which the first layout creates.
     */
    fun startSettlingAnimation(child: View, state: Int) {
        val top: Int
        var stable: Int
        if (state == 4) {
            top = collapsedOffset
            stable = 4
        } else if (state == 3) {
            top = settledOffset
            stable = 3
        } else if (hideable && state == 5) {
            top = parentHeight
            stable = 5
        } else {
            if (state != 6) {
                throw IllegalArgumentException("Illegal state argument: $state")
            }
            top = halfExpandedOffset
            stable = 6
        }
        val dragHelper = viewDragHelper
        // smoothSlideViewTo returns true while motion remains; the state is then 2 and the final
        // state goes to a posted DeferredBehaviorTask, otherwise the card is already in place and
        // the final state is set at once.
        if (dragHelper!!.smoothSlideViewTo(
                child,
                child.left,
                top
            )
        ) {
            setStateInternal(2)
            child.postOnAnimation(
                DeferredBehaviorTask(
                    this,
                    child,
                    stable
                )
            )
        } else {
            setStateInternal(stable)
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // A hidden card takes no part in the gesture.
        if (!child.isShown) {
            ignoreEvents = true
            return false
        } else {
            val action = event.actionMasked
            // A down (0) starts a new gesture, so the old pointer id and velocity samples are
            // dropped.
            if (action == 0) {
                activePointerId = -1
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker!!.addMovement(event)
            when (action) {
                0 -> {
                    val initialX = event.x.toInt()
                    initialY = event.y.toInt()
                    // A down inside the scrolling child records its pointer. A down outside both
                    // the card and that child marks the gesture ignored.
                    if (nestedScrollingChildRef != null) {
                        val scroll =
                            nestedScrollingChildRef!!.get()
                        if (scroll != null && parent.isPointInChildBounds(
                                scroll,
                                initialX,
                                initialY
                            )
                        ) {
                            activePointerId =
                                event.getPointerId(event.actionIndex)
                            touchingScrollingChild = true
                        }
                    }
                    ignoreEvents =
                        activePointerId == -1 && !parent.isPointInChildBounds(
                            child,
                            initialX,
                            initialY
                        )
                }
                // Up (1) or cancel (3) ends the gesture; an ignored gesture is cleared here and
                // not intercepted.
                1, 3 -> {
                    touchingScrollingChild = false
                    activePointerId = -1
                    if (ignoreEvents) {
                        ignoreEvents = false
                        return false
                    }
                }
            }
            if (!ignoreEvents && viewDragHelper!!.shouldInterceptTouchEvent(
                    event
                )
            ) {
                return true
            } else {
                val scroll =
                    if (nestedScrollingChildRef != null) nestedScrollingChildRef!!.get() else null
                // Otherwise it intercepts a move (2) only under four conditions: the move is
                // outside the scrolling child, the gesture is not ignored, the card is not
                // dragging, and the finger has moved more than the touch slop from the down's y.
                return (
                    action == 2
                            && scroll != null
                            && !ignoreEvents
                            && state != 1
                            && !parent.isPointInChildBounds(
                        scroll,
                        event.x.toInt(), event.y.toInt()
                    )
                            && abs(
                        initialY.toFloat() - event.y
                    ) > viewDragHelper!!.touchSlop.toFloat())
            }
        }
    }

    /**
     * Runs on every layout pass and derives all offsets. It must run before setState can animate
     * and before setStateInternal or the touch handlers run, since they rely on viewRef and
     * viewDragHelper set here.
     */
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
            child.setFitsSystemWindows(true)
        }
        // The parent's layout repositions the card, so the earlier top is kept for a card that is
        // dragging or settling.
        val savedTop = child.top
        parent.onLayoutChild(
            child,
            layoutDirection
        )
        parentHeight = parent.height
        val peekHeight: Int
        if (peekHeightAuto) {
            if (minPeekHeight == 0) {
                minPeekHeight = parent.resources.getDimensionPixelSize(
                    R.dimen.mtrl_min_three_phased_card1Behavior_height
                )
            }
            // Automatic peek keeps a 16:9 area of the parent's width above the card, but never
            // less than minPeekHeight: a 1080 by 1920 parent gives 1920 - 607 = 1313.
            peekHeight =
                max(
                    minPeekHeight,
                    parentHeight - parent.width * 9 / 16
                )
        } else {
            peekHeight = this.peekHeight
        }
        fitToContentsOffset =
            max(
                0,
                parentHeight - child.height
            )
        // The collapsed top is never above the fit-to-contents top: parent 1000, card 600 and peek
        // 200 give max(800, 400) = 800.
        collapsedOffset =
            max(
                parentHeight - peekHeight,
                fitToContentsOffset
            )
        // Offsets are added to the top the parent just laid out, so they land on the named offset
        // only when that top is 0; a dragging or settling card returns to savedTop.
        if (state == 6) {
            child.offsetTopAndBottom(halfExpandedOffset)
        } else if (state == 3) {
            child.offsetTopAndBottom(settledOffset)
        } else if (hideable && state == 5) {
            child.offsetTopAndBottom(parentHeight)
        } else if (state == 4) {
            child.offsetTopAndBottom(
                collapsedOffset
            )
        } else if (state == 1 || state == 2) {
            child.offsetTopAndBottom(
                savedTop - child.top
            )
        }
        if (viewDragHelper == null) {
            viewDragHelper =
                ViewDragHelper.create(
                    parent,
                    stateSettlingTracker
                )
        }
        // Refreshed on every layout, so a replaced scrolling descendant is found again.
        viewRef = WeakReference(child)
        nestedScrollingChildRef = WeakReference(
            findScrollingChild(child)
        )
        return true
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // Consumes pre-flings from the tracked scrolling child in every state except expanded, so
        // the content flings only when the card is fully open.
        return target === (if (nestedScrollingChildRef != null) nestedScrollingChildRef!!.get() else null)
                && state != 3
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // Only the tracked scrolling child moves the card.
        if (target !== (if (nestedScrollingChildRef != null) nestedScrollingChildRef!!.get() else null)) {
            return
        } else {
            val top = child.top
            val newTop = top - dy
            // Positive dy moves the card up, but not past settledOffset. Top 500, settled 400 and
            // dy 150 give newTop 350, so only 100 is consumed and the state becomes expanded.
            if (dy > 0) {
                if (newTop < this.settledOffset) {
                    consumed[1] = top - this.settledOffset
                    child.offsetTopAndBottom(
                        -consumed[1]
                    )
                    setStateInternal(3)
                } else {
                    consumed[1] = dy
                    child.offsetTopAndBottom(
                        -dy
                    )
                    setStateInternal(1)
                }
            } else {
                // Negative dy moves the card down only once the child cannot scroll further up.
                // Without hideable the card stops at collapsedOffset; with hideable it follows the
                // finger past it.
                if (dy < 0 && !target.canScrollVertically(-1)) {
                    if (newTop > collapsedOffset && !hideable) {
                        consumed[1] = top - collapsedOffset
                        child.offsetTopAndBottom(
                            -consumed[1]
                        )
                        setStateInternal(4)
                    } else {
                        consumed[1] = dy
                        child.offsetTopAndBottom(-dy)
                        setStateInternal(1)
                    }
                }
            }
            dispatchOnSlide(
                child.top
            )
            lastNestedScrollDy = dy
            nestedScrolled = true
        }
    }

    @Deprecated("the touch-only form; the typed one below handles the stop")
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View) {}
    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: V,
        state: Parcelable
    ) {
        // superState must be non-null or this throws. Width, height and enabled carry state,
        // expandedOffset and gestureInsetBottomIgnored, as onSaveInstanceState writes them.
        val ss: ParcelableSize = state as ParcelableSize
        ss.superState!!
        // A saved dragging or settling state cannot be resumed, so it becomes collapsed.
        if (ss.width != 1 && ss.width != 2) {
            this.state = ss.width
        } else {
            this.state = 4
        }
        setExpandedOffset(ss.height)
        gestureInsetBottomIgnored = ss.enabled
    }

    override fun onSaveInstanceState(
        parent: CoordinatorLayout,
        child: V
    ): Parcelable {
        return ParcelableSize(
            View.BaseSavedState.EMPTY_STATE,
            state,
            expandedOffset,
            gestureInsetBottomIgnored
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        lastNestedScrollDy = 0
        nestedScrolled = false
        // Accepts only vertical nested scrolls (axis flag 2) and clears the tracking left from the
        // previous scroll.
        return axes and 2 != 0
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        val top: Int
        val targetState: Int
        // A card already at settledOffset becomes expanded, even for another target or with no
        // nested scrolling.
        if (child.top == this.settledOffset) {
            setStateInternal(3)
            return
        }
        if (nestedScrollingChildRef == null || target !== nestedScrollingChildRef!!.get() || !nestedScrolled) {
            return
        } else {
            // A card below the half-expanded top, or whose last dy was negative, goes to expanded
            // when fitToContents. Otherwise it goes to whichever of half expanded and collapsed is
            // nearer, with hiding decided on the collapsed side. A card at or above half expanded
            // whose last dy was not negative goes to expanded.
            if (child.top > halfExpandedOffset || lastNestedScrollDy < 0) {
                val expandedOffset = abs(
                    child.top
                            - halfExpandedOffset
                )
                if (fitToContents) {
                    top = this.settledOffset
                    targetState = 3
                } else {
                    if (expandedOffset
                        < abs(child.top - collapsedOffset)
                    ) {
                        if (fitToContents) {
                            top = this.settledOffset
                            targetState = 3
                        } else {
                            top = halfExpandedOffset
                            targetState = 6
                        }
                    } else {
                        // Pixels per second, capped at maximumFlingVelocity, for the pointer
                        // recorded at the down.
                        velocityTracker!!.computeCurrentVelocity(
                            1000,
                            maximumFlingVelocity
                        )
                        if (shouldHide(
                                child,
                                velocityTracker!!.getYVelocity(activePointerId)
                            ) || skipCollapsed
                        ) {
                            top = parentHeight
                            targetState = 5
                        } else {
                            top = collapsedOffset
                            targetState = 4
                        }
                    }
                }
            } else {
                targetState = 3
                top = this.settledOffset
            }
            val dragHelper = viewDragHelper
            if (dragHelper!!.smoothSlideViewTo(
                    child,
                    child.left,
                    top
                )
            ) {
                setStateInternal(2)
                child.postOnAnimation(
                    DeferredBehaviorTask(
                        this,
                        child,
                        targetState
                    )
                )
            } else {
                setStateInternal(targetState)
            }
            // Cleared so a later stop with no new scrolling does not snap again.
            nestedScrolled = false
        }
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (!child.isShown) {
            return false
        }
        val action = event.actionMasked
        // A down while dragging is consumed without reaching the drag helper.
        if (state == 1 && action == 0) {
            return true
        }
        if (viewDragHelper != null) {
            viewDragHelper!!.processTouchEvent(event)
        }
        if (action == 0) {
            activePointerId = -1
            if (velocityTracker != null) {
                velocityTracker!!.recycle()
                velocityTracker = null
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // A move past the touch slop from the down's y makes the drag helper capture the card for
        // that pointer.
        if (action == 2 && !ignoreEvents && abs(
                initialY - event.y
            ) > viewDragHelper!!.touchSlop
        ) {
            viewDragHelper!!.captureChildView(
                child,
                event.getPointerId(event.actionIndex)
            )
        }
        // Events of an ignored gesture are left unconsumed.
        return !ignoreEvents
    }

    /**
     * Reports slide progress as 0 at collapsedOffset and 1 at settledOffset, falling toward -1 at
     * parentHeight. With collapsedOffset 800 and parentHeight 1000, top 900 gives -100 / 200 =
     * -0.5.
     */
    fun dispatchOnSlide(top: Int) {
        var bottomSheet: View? = null
        if (viewRef != null) {
            bottomSheet = viewRef!!.get()
            if (bottomSheet != null && callback != null) {
                if (top > collapsedOffset) {
                    callback!!.onSlide(
                        bottomSheet, (collapsedOffset - top).toFloat()
                                / (parentHeight - collapsedOffset)
                    )
                } else {
                    callback!!.onSlide(
                        bottomSheet, (collapsedOffset - top).toFloat()
                                / (collapsedOffset - this.settledOffset)
                    )
                }
            }
        }
    }

    // Top offset of the half-expanded state: the explicit offset if set, else a ratio of the parent height.
    val halfExpandedOffset: Int
        get() {
            // Parent 1000 with ratio 0.5 gives a top of 500; an expandedOffset of 300 gives 700.
            val i =
                if (expandedOffset == -1) (parentHeight * halfExpandedRatio).toInt() else expandedOffset
            return parentHeight - i
        }
    /**
     * Top of the expanded state. It is the half-expanded top when gestureInsetBottomIgnored is
     * set. Otherwise it is fitToContentsOffset, so a card shorter than the parent opens only to
     * its own height.
     */
    val settledOffset: Int
        get() = if (gestureInsetBottomIgnored) halfExpandedOffset else fitToContentsOffset

}
