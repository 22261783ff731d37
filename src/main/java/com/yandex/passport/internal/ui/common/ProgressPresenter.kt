/*
 * Keeps a challenge loader hidden and shows it only after a state arrives and one second passes. i
 * builds the show runnable and hides the layout, o schedules that runnable, and j cancels it. i
 * must run first because delayedRunnable is lateinit.
 */
package com.yandex.passport.internal.ui.common

import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.challenge.ChallengeState

internal class ProgressPresenter(
    val ui: ProgressView
) : p8.b_2<Any>() {
    lateinit var delayedRunnable: DispatchRunnable

    override fun i() {
        val v = ui.H() as LinearLayout
        delayedRunnable = DispatchRunnable(v, 0, this)
        v.visibility = View.GONE
        v.setBackgroundResource(R.color.passport_transparent)
        super.i()
    }

    override fun j() {
        (ui.H() as LinearLayout).removeCallbacks(delayedRunnable)
        super.j()
    }

    override fun n(): u8.a_2 = ui

    override fun o(data: Any, scope: p8.a_2): Any =
        with(ui.H() as LinearLayout) {
            data as ChallengeState

            postDelayed(delayedRunnable, 1000L)
            Unit
        }
}
