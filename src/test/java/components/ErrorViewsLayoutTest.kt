/*
 * Runs WebcardSupplier over an ErrorViewsLayout that holds two measured error views, then reads
 * the container's resulting top margin for two different paddings.
 */
package components

import android.view.View
import android.widget.FrameLayout
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import com.yandex.passport.internal.widget.ErrorView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// WebcardSupplier 6: the content's top margin follows the lowest error view's bottom, less the
// content's own top padding; a padding deeper than that bottom resets the margin.
@RunWith(RobolectricTestRunner::class)
class ErrorViewsLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun errorView(height: Int, offset: Float) = ErrorView(context).apply {
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        translationY = offset
    }

    private fun topMargin(paddingTop: Int): Int {
        val container = FrameLayout(context).apply { setPadding(0, paddingTop, 0, 0) }
        // A parent is needed so the container carries FrameLayout params; its preset margin of 7
        // is replaced, not added to.
        FrameLayout(context).addView(container, FrameLayout.LayoutParams(-1, -1).apply { topMargin = 7 })
        val layout = ErrorViewsLayout(container, arrayOf(errorView(120, 40f), errorView(50, 0f)))
        WebcardSupplier(6, layout)()
        return (container.layoutParams as FrameLayout.LayoutParams).topMargin
    }

    @Test
    fun contentGoesBelowTheLowestErrorView() {
        // The 120-tall view moved down 40 ends at 160, below the 50-tall one, and 160 − 24 = 136;
        // padding 200 lies past 160, giving 0.
        assertEquals(136, topMargin(24))
        assertEquals(0, topMargin(200))
    }
}
