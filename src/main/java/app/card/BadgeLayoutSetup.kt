/*
 * Computes a pixel height for a selected-route view. It adds up the children's last measured
 * heights, then adds a fixed header height and spacing. Both fixed values are converted from dp
 * once, when the companion is initialized.
 */
package app.card

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.CommonUtils

abstract class BadgeLayoutSetup {
    companion object {
        @JvmField
        val headerHeight: Int = CommonUtils.dpToPx(56).toInt()
        @JvmField
        val spacing: Int = CommonUtils.dpToPx(16).toInt()

        /**
         * Sums the measured heights of the selected route's children, counting only the
         * first item of nested lists, and adds the header height and spacing.
         */
        @JvmStatic
        fun measureSelectedRouteHeight(selectedRouteView: View): Int? {
            // Only a ViewGroup has children to sum, so any other view yields null rather than
            // zero.
            if (selectedRouteView !is ViewGroup) {
                return null
            }

            var target = 0
            for (index in 0 until selectedRouteView.childCount) {
                val child = selectedRouteView.getChildAt(index)
                val height = if (child is RecyclerView) {
                    var firstPosition: View? = null
                    for (itemIndex in 0 until child.childCount) {
                        val item = child.getChildAt(itemIndex)
                        if (child.getChildAdapterPosition(item) == 0) {
                            firstPosition = item
                            break
                        }
                    }
                    // A nested list whose adapter position 0 is not currently laid out adds
                    // nothing, because continue skips the sum for that child.
                    firstPosition?.measuredHeight ?: continue
                } else {
                    child.measuredHeight
                }
                target += height
            }
            // For example, a 100 px child plus a nested list whose first item measures 200 px
            // gives headerHeight + spacing + 300.
            return headerHeight + spacing + target
        }
    }

}
