/*
 * Text view for short service names that picks its horizontal padding from the text length and can
 * tint its background. Both paddings come from styled attributes and stay zero without them.
 */
package ru.yandex.metro.scheme.presentation.common.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import resourceutils.getColorCompat
import ru.yandex.metro.R

class ServiceShortNameTextView : AppCompatTextView {
  /**
   * Tint used when setBackgroundTint receives null.
   */
  var fallbackColor = resources.getColorCompat(R.color.mk_ui_background)

  val paddingShort: Int
  val paddingLong: Int

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.serviceShortNameTextViewStyle
  ) : super(context, attrs, defStyleAttr) {
    if (attrs != null) {
      val array = context.obtainStyledAttributes(attrs, R.styleable.ServiceShortNameTextView, defStyleAttr, 0)
      paddingShort = array.getDimensionPixelSize(1, 0)
      paddingLong = array.getDimensionPixelSize(0, 0)
      array.recycle()
    } else {
      paddingShort = 0
      paddingLong = 0
    }
  }

  /**
   * Does nothing without a background. mutate lets the tint change this view's drawable without
   * touching others that share its constant state, and SRC_ATOP keeps the shape's alpha while
   * replacing its colour.
   */
  fun setBackgroundTint(color: Int?) {
    if (background == null) return

    val tint = color ?: fallbackColor
    val drawable = background.mutate()
    background = drawable
    drawable!!.apply {
      setTint(tint)
      setTintMode(PorterDuff.Mode.SRC_ATOP)
    }
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    super.setText(text, type)
    // Empty or one-character text gets paddingShort, while null or longer text gets paddingLong;
    // top and bottom padding stay as they are.
    val padding = if (text != null && text.length <= 1) paddingShort else paddingLong

    setPadding(padding, paddingTop, padding, paddingBottom)
  }
}
