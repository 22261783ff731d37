/*
 * Gesture listener with two modes chosen by kind. Kind 0 casts the target to BaseViewModel and
 * collapses it when one scroll step has distanceY above 30. Other kinds drag the target's first
 * child sideways through translationX, leaving mostly horizontal moves to a nested view under the
 * touch that can scroll that way, as found by canChildScrollHorizontally.
 */
package com.yandex.passport.internal.ui.base

import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import kotlin.math.abs
import kotlin.math.sign
import u9.D_2

/**
 * Обработка жестов свайпа.
 */
class SwipeGestureListener(val target: KeyEvent.Callback, val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    companion object {
        /**
         * Позволяет определить, может ли переданный View
         * (или любой из его потомков) прокручиваться в переданном направлении.
         *
         * @param v View для проверки.
         * @param x X-координата точки прикосновения, относительная View v.
         * @param y Y-координата точки прикосновения, относительная View v.
         * @param dx >0, если спрашиваем, может ли View скроллиться слева направо.
         * <0, если спрашиваем, может ли View скроллиться справа налево.
         */
        @JvmStatic
        fun canChildScrollHorizontally(v: View, x: Float, y: Float, dx: Int): Boolean {
            if (v is ViewGroup) {
                // Children are checked from last to first, so the one drawn on top wins where
                // views overlap; coordinates are shifted into each child's frame using only left
                // and top.
                for (i in v.childCount - 1 downTo 0) {
                    val child = v.getChildAt(i)
                    if (x >= child.left && x < child.right &&
                        y >= child.top && y < child.bottom &&
                        canChildScrollHorizontally(child, x - child.left, y - child.top, dx)) {
                        return true
                    }
                }
            }
            return v.canScrollHorizontally(dx)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {

        when(kind) {
            0 -> {
                return true
            }
            else -> {
                return true
            }
        }
    }

    @Override
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when(kind) {
            0 -> {
                if (Logger2.controller.isEnabled()) {
                    Logger2.log(LogLevel2.DEBUG, null, "onScroll: $distanceY")
                }
                val viewModel = target as BaseViewModel
                return when {
                    distanceY > 30f -> {
                        viewModel.collapse()
                        viewModel.getSwipeView().setOnTouchListener(null)
                        true
                    }
                    else -> super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
            else -> {
                val scrollingView =
                    (target as D_2).let { viewGroup -> if (viewGroup.childCount > 0) viewGroup.getChildAt(0) else null }
                return if (scrollingView != null && e1 != null) {
                    val swipeDirection = sign(distanceX).toInt()
                    // A step counts as horizontal only when the child is not yet shifted and the X
                    // distance is more than twice the Y distance: distanceX 10 with distanceY 4
                    // qualifies, while 10 with 6 does not.
                    val horizontalScroll =
                        scrollingView.translationX == 0f && abs(distanceX) > abs(distanceY) * 2
                    // Vertical steps, steps after a shift has begun, and horizontal steps that no
                    // nested view can take all move the child.
                    val shouldConsume = !horizontalScroll ||
                            !canChildScrollHorizontally(
                                scrollingView,
                                e1.x,
                                e1.y,
                                swipeDirection
                            )
                    if (shouldConsume) {
                        // translationX moves opposite to distanceX and is clamped to plus or minus
                        // the child's width; with width 300, translationX 250 and distanceX -80 it
                        // ends at 300, not 330.
                        scrollingView.translationX = (scrollingView.translationX - distanceX)
                            .coerceIn(-scrollingView.width.toFloat(), scrollingView.width.toFloat())
                    }
                    // Reports the event as used only while the child stays shifted, so a drag that
                    // lands back on 0 is not claimed.
                    return scrollingView.translationX != 0f && shouldConsume
                } else {
                    false
                }
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when(kind) {
            0 -> {
                return true
            }
            else -> {
                return super.onSingleTapUp(e)
            }
        }

    }



}
