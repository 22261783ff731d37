/*
 * Drives one web card transition: on each animator tick it blends the start and end view states by
 * the animated fraction and stores the result in the owner's config. It then copies that config
 * into the card view's frame layout params and requests a new layout and outline.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import mathutil.FloatMath

class WebcardStateAnimator(
    private val owner: WebCardLayoutDelegate,
    private val startState: WebcardViewState,
    private val endState: WebcardViewState,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator produces Float values; the fraction goes from 0 at
        // the start state to 1 at the end state.
        val t = animation.animatedValue as Float
        val cornerRadius = if (startState.cornerRadius < endState.cornerRadius) {
            FloatMath.scaleDifferenceAndAdd(
                endState.cornerRadius, startState.cornerRadius, t, startState.cornerRadius
            )
        } else {
            // A shrinking radius changes linearly: start 16, end 0 and t 0.25 give 16 - 16 * 0.25
            // = 12.
            startState.cornerRadius - (startState.cornerRadius - endState.cornerRadius) * t
        }
        val hMargins =
            WebCardLayoutDelegate.interpolateHeight(startState.hMargins..endState.hMargins, t)
        val vMargins =
            WebCardLayoutDelegate.interpolateHeight(startState.vMargins..endState.vMargins, t)
        val height = WebCardLayoutDelegate.interpolateHeight(startState.height..endState.height, t)
        // Bias switches to the end state halfway through the animation
        val vBias = if (t < 0.5f) startState.vBias else endState.vBias
        with(owner.config) {
            this.cornerRadius = cornerRadius
            this.vMargins = vMargins
            this.hMargins = hMargins
            this.height = height
            this.vBias = vBias
        }
        val view = owner.webCardView.view
        // Params of any other type are left as they are, though layout and outline are still
        // requested below.
        val layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)
        layoutParams?.apply {
            this.height = owner.config.height
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.marginStart = owner.config.hMargins
            this.marginEnd = owner.config.hMargins
            // System bar insets are added on top of the animated vertical margin, keeping the card
            // offset from the bars.
            this.topMargin = owner.config.vMargins + owner.topInset
            this.bottomMargin = owner.config.vMargins + owner.bottomInset
            this.gravity = when (owner.config.vBias) {
                VerticalBias.Top -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                VerticalBias.Middle -> Gravity.CENTER
                VerticalBias.Bottom -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }?.let {
            view.layoutParams = it
        }
        owner.webCardView.view.requestLayout()
        owner.webCardView.view.invalidateOutline()
    }
}
