/*
 * Sets layout params on a TextView target. It gets wrap-content LinearLayout params from the
 * captured builder, lets `configure` adjust them, then writes a bottom margin converted from dp to
 * pixels and assigns the params. Branch 0 uses 8 dp; any other __branch value uses 24 dp.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.internal.ui.bouncer.roundabout.Binder2
import widget.CallbackView as LinearLayoutBuilder
import display.AppDisplay as ScreenMetrics

/**
 * This is an action for layout creation.
 */
class ButtonLayoutAction(
    val __capture: LinearLayoutBuilder,
    val configure: Binder2,
    val __branch: Int,
) : Function1<Any, Any> {
    override fun invoke(target: Any): Any {
        val button: View = target as TextView
        when (__branch) {
            0 -> {
                val lp = __capture.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                configure.invoke(lp)
                // The margin is written after configure runs, so it replaces any bottom margin
                // configure set. At density 2.625, 8 dp is 21 px, because toInt drops the
                // fraction.
                lp.bottomMargin = (8 * ScreenMetrics.displayMetrics.density).toInt()
                button.layoutParams = lp
            }
            else -> {
                val lp = __capture.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                configure.invoke(lp)
                lp.bottomMargin = (24 * ScreenMetrics.displayMetrics.density).toInt()
                button.layoutParams = lp
            }
        }
        return Unit
    }
}
