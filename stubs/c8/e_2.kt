package c8

import android.animation.ValueAnimator

/**
 * Stand-in for the view-animation library's float animation (R8 name c8.e_2, served by no
 * registry): animates from [from] to [to] and sets the value on its target's view; kind 1 is the
 * view's alpha (the only kind the code asks for).
 */
class e_2(from: Float, to: Float, target: Y6.l_2, kind: Int) : ValueAnimator() {
    init {
        setFloatValues(from, to)
        addUpdateListener {
            val value = it.animatedValue as Float
            when (kind) {
                1 -> target.a.alpha = value
                else -> throw IllegalArgumentException("No animated property of kind $kind")
            }
        }
    }
}
