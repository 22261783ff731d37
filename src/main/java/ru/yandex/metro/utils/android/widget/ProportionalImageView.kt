/*
 * An image view whose height is derived from its measured width times a proportion read from a
 * styled attribute. The proportion is wrapped into the saved state and taken back on restore, so
 * it survives view recreation. A proportion of zero or less leaves the measured size that the
 * parent class chose.
 */
package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import ru.yandex.metro.R.styleable as Styleable
import state.ProportionSavedState

open class ProportionalImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    var proportion: Float

    init {
        // -1 stands for no proportion, so onMeasure keeps the height that super computed.
        var proportion = -1f
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleable.ProportionalImageView, defStyleAttr, 0)
            val value = a.peekValue(0)
            if (value != null) {
                // A fraction resolves against base 1, so 75% becomes 0.75. Any other attribute
                // type, such as an integer, throws.
                proportion = when (value.type) {
                    TypedValue.TYPE_FLOAT -> value.float
                    TypedValue.TYPE_FRACTION -> value.getFraction(1f, 1f)
                    else -> throw IllegalStateException("Incorrect attribute type for `proportion`. Supported types: fraction, float.")
                }
            }
            a.recycle()
        }
        this.proportion = proportion
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (proportion > 0) {
            // For example, a width of 400 with proportion 0.5 gives a height of 200. toInt
            // truncates, so 0.33 times 100 gives 33.
            setMeasuredDimension(measuredWidth, (proportion * measuredWidth).toInt())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Only a ProportionSavedState updates proportion. Any other state leaves the current
        // value.
        if (state is ProportionSavedState) {
            proportion = state.proportion
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return ProportionSavedState(superState, proportion)
    }

}
