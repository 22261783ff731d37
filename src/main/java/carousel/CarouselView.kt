package carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A looping carousel: its pages in a [ViewPager2] whose list repeats two pages of each end beyond
 * the other, so that `scheme.picker.ScrollDispatcher` 3 can jump back from the repeated ones.
 */
class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun getViewPager(): ViewPager2 = viewPager
}
