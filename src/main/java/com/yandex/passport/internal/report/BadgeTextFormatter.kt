package com.yandex.passport.internal.report

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yandex.passport.data.network.Badge
import com.yandex.passport.internal.badges.LocalizedBadge
import display.AppDisplay
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder

/**
 * R8-merged lambdas of the library, told apart by [kind]. 26: the settings of the web page
 * commands' JSON reader (`sloth/command/CommandFactory`): keys the library doesn't read are skipped.
 */
class BadgeTextFormatter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        26 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
        // The account upgrade status in its report (upgrader/CompleteUpgradeUseCase).
        2 -> p1.toString()
        // An account row's badge in its description (roundabout/items/AccountItemBinder; 14 a family
        // member's row, MasterMemberItem): its title in the device's language, as the row's chips show it.
        12, 14 -> LocalizedBadge.localize(Locale.getDefault().language, (p1 as Badge).titles)
        // The view-based logout sheet's layout (ui/challenge/logout/bottomsheet/LogoutBottomSheetView):
        // 17 gives a column child's params the sheet's 24dp side margins; 18 places the delete row's
        // icon after its text, 4dp apart; 19 lets an option's title take its column's width.
        17 -> {
            val params = p1 as ViewGroup.MarginLayoutParams
            params.marginStart = (24 * AppDisplay.displayMetrics.density).toInt()
            params.marginEnd = params.marginStart
        }
        18 -> {
            val icon = p1 as View
            icon.layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                marginStart = (4 * AppDisplay.displayMetrics.density).toInt()
            }
        }
        19 -> {
            (p1 as View).layoutParams = LinearLayout.LayoutParams(-1, -2)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
