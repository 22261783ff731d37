/*
 * Builds a horizontal preference row from the preference_gate layout, with an optional icon, a
 * title and a value text. These are filled from styled attributes and can later be replaced
 * through setTitleText and setValueText. The three shorter constructors go through
 * initWithDefaults, which fixes defStyleRes at 0. The four-argument constructor passes its own
 * defStyleRes straight to applyAttributes.
 */
package ru.yandex.metro.preferences.ui.root.widget

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.yandex.metro.R

class PreferenceGate : LinearLayout {

  constructor(context: Context) : super(context) {
    initWithDefaults(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initWithDefaults(context, attrs = attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initWithDefaults(context, attrs = attrs, defStyleAttr = defStyleAttr)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    applyAttributes(context, attrs, defStyleAttr, defStyleRes)
  }

  /**
   * Inflated after the superclass constructor but before any constructor body, so applyAttributes
   * can reach the child views.
   */
  private val root: View = LayoutInflater.from(context).inflate(R.layout.preference_gate, this, true)

  private val icon: ImageView
    by a_2.F(root, R.id.icon)

  private val title: TextView
    by a_2.F(root, R.id.title)

  private val value: TextView
    by a_2.F(root, R.id.value)

  private fun initWithDefaults(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) {
    applyAttributes(context, attrs, defStyleAttr)
  }

  /**
   * With a null AttributeSet nothing is read or changed, including the orientation set at the end.
   */
  fun applyAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int = 0
  ) {
    if (attrs != null) {
      val a =
        context.obtainStyledAttributes(attrs, R.styleable.PreferenceGate, defStyleAttr, defStyleRes)

      // The icon is loaded only when the attribute is present. The -1 fallback is therefore never
      // used, and without the attribute the icon view is removed from the layout.
      val iconDrawable = when {
        a.hasValue(R.styleable.PreferenceGate_pgIcon) ->
          context.getDrawable(a.getResourceId(R.styleable.PreferenceGate_pgIcon, -1))

        else -> null
      }
      val titleText = a.getString(R.styleable.PreferenceGate_pgTitle)
      // A resource id of 0 means no text appearance was given, so the layout's own appearance
      // stays.
      val titleTextAppearance = a.getResourceId(R.styleable.PreferenceGate_pgTitleTextAppearance, 0)
      val valueText = a.getString(R.styleable.PreferenceGate_pgValue)
      val valueTextAppearance = a.getResourceId(R.styleable.PreferenceGate_pgValueTextAppearance, 0)

      if (iconDrawable != null) {
        icon.setImageDrawable(iconDrawable)
        icon.visibility = View.VISIBLE
      } else {
        icon.visibility = View.GONE
      }
      title.text = titleText
      if (titleTextAppearance != 0) {
        title.setTextAppearance(titleTextAppearance)
      }
      // A missing pgValue attribute gives null, which leaves the value text empty.
      value.text = valueText
      if (valueTextAppearance != 0) {
        value.setTextAppearance(valueTextAppearance)
      }
      orientation = HORIZONTAL
      a.recycle()
    }
  }

  fun setTitleText(text: CharSequence) {
    title.text = text
  }

  /**
   * Passing null clears the value text.
   */
  fun setValueText(text: CharSequence?) {
    value.text = text
  }
}
