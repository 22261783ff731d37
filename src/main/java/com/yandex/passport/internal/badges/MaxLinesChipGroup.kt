package com.yandex.passport.internal.badges

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.chip.ChipGroup

@SuppressLint("RestrictedApi")
class MaxLinesChipGroup
@Keep
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    // default style attribute
    defStyleAttr: Int = 2130968758
) : ChipGroup(context, attrs, defStyleAttr) {

    // Int.MAX_VALUE leaves the number of lines unlimited.
    var maxLines: Int = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The tallest child sets the line height; an empty group gives 0.
        val childHeight = (0 until childCount).maxOfOrNull { getChildAt(it).measuredHeight } ?: 0
        // computed in Long so that the unlimited default of maxLines does not overflow
        val desiredHeight =
            childHeight.toLong() * maxLines + lineSpacing.toLong() * (maxLines - 1L) + paddingTop + paddingBottom
        // drop trailing chips until the group fits into maxLines
        while (measuredHeight > desiredHeight && childCount > 0) {
            removeViewInLayout(getChildAt(childCount - 1))
            // Re-measure after each removal so the loop sees the new height; it stops once no
            // chips remain.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
