/*
 * Gives one of three views its LinearLayout params, chosen by __branch. Branch 0 gives a TextView
 * wrap size and centres it horizontally. Branch 1 gives a ViewGroup full width with an 8 dp top
 * margin. Any other value gives a LinearLayout full width with a 24 dp bottom margin. In every
 * branch `configure` receives the params before they are assigned, and the dp margins are written
 * after it, so they replace whatever configure put there. Branch 1 also posts a ViewTask to the
 * captured builder.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.internal.report.BadgeTextFormatter
import widget.CallbackView as LinearLayoutBuilder
import display.AppDisplay as ScreenMetrics
import tasks.ViewTask

/**
 * This is an action for layout creation.
 */
class LogoutLayoutAction(
    val __capture: LinearLayoutBuilder,
    val configure: BadgeTextFormatter,
    val __branch: Int,
) : Function1<Any, Any> {
    override fun invoke(target: Any): Any {
        when (__branch) {
            0 -> {
                // Each branch casts the target to a different type, so passing the wrong kind of
                // view for the branch throws ClassCastException.
                val titleView: View = target as TextView
                val lp = __capture.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER_HORIZONTAL
                configure.invoke(lp)
                titleView.layoutParams = lp
            }
            1 -> {
                val deleteButton: View = target as ViewGroup
                // Unlike the other two branches, these params are built directly with weight 0
                // rather than taken from the builder's createLayoutParams.
                val lp = LinearLayout.LayoutParams(-2, -2, 0f)
                lp.gravity = -1
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                configure.invoke(lp)
                lp.topMargin = (8 * ScreenMetrics.displayMetrics.density).toInt()
                deleteButton.layoutParams = lp
                val layout: View = __capture
                // View.post queues the task instead of running it now, so it runs after this
                // invoke has returned and the button already holds its new params.
                layout.post(ViewTask(deleteButton, 29, layout))
            }
            else -> {
                val optionsLayout: View = target as LinearLayout
                val lp = __capture.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                configure.invoke(lp)
                // At density 1.5, 24 dp gives 36 px.
                lp.bottomMargin = (24 * ScreenMetrics.displayMetrics.density).toInt()
                optionsLayout.layoutParams = lp
            }
        }
        return Unit
    }
}
