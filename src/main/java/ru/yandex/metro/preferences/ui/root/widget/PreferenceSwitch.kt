/*
 * Builds a preference row from the preference_switch layout, with a title, an optional info line
 * and a switch exposed through the checked property. Styled attributes are applied only when an
 * AttributeSet is given. When the info text is missing, the title is re-laid out to sit vertically
 * centered.
 */
package ru.yandex.metro.preferences.ui.root.widget

import android.content.Context
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ru.yandex.metro.R
import androidx.appcompat.widget.SwitchCompat

class PreferenceSwitch : RelativeLayout {

  constructor(context: Context) : super(context) {
    initWithDefaults(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initWithDefaults(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initWithDefaults(context, attrs, defStyleAttr)
  }

  /**
   * Only this constructor forwards a nonzero defStyleRes. The others reach applyAttributes through
   * initWithDefaults with 0.
   */
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
  ) {
    applyAttributes(context, attrs, defStyleAttr, defStyleRes)
  }

  /**
   * Inflated before any constructor body runs, so the lookups below work inside applyAttributes.
   */
  private val root: View = LayoutInflater.from(context).inflate(R.layout.preference_switch, this, true)

  private val title: TextView
    by a_2.F(root, R.id.title)

  private val info: TextView
    by a_2.F(root, R.id.info)

  private val switcher: SwitchCompat
    by a_2.F(root, R.id.switcher)

  private fun initWithDefaults(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) {
    applyAttributes(context, attrs, defStyleAttr)
  }

  fun applyAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int = 0
  ) {
    if (attrs != null) {
      val a =
        context.obtainStyledAttributes(attrs, R.styleable.PreferenceSwitch, defStyleAttr, defStyleRes)

      val titleText = a.getString(R.styleable.PreferenceSwitch_psTitle)
      val titleTextAppearance =
        a.getResourceId(R.styleable.PreferenceSwitch_psTitleTextAppearance, 0)
      val infoText = a.getString(R.styleable.PreferenceSwitch_psInfo)
      val infoTextAppearance = a.getResourceId(R.styleable.PreferenceSwitch_psInfoTextAppearance, 0)

      title.text = titleText
      if (titleTextAppearance != 0) {
        title.setTextAppearance(titleTextAppearance)
      }
      // A resource id of 0 means no appearance was given, and the layout's own appearance is kept.
      if (infoTextAppearance != 0) {
        info.setTextAppearance(infoTextAppearance)
      }
      if (!TextUtils.isEmpty(infoText)) {
        info.text = infoText
        info.visibility = View.VISIBLE
      } else {
        // With no info line, the title gets a CENTER_VERTICAL rule. The parameters are reassigned
        // so the changed rule takes effect.
        val params = title.layoutParams as LayoutParams
        params.addRule(CENTER_VERTICAL)
        title.layoutParams = params
        info.visibility = View.GONE
      }
      // The switch ignores taps and saves no state of its own. The row takes the clicks, and the
      // owner sets the value through checked.
      switcher.isClickable = false
      switcher.isSaveEnabled = false
      a.recycle()
    }
  }

  /**
   * Reads and writes go straight to the switch, so the value is only as current as the last
   * assignment.
   */
  var checked: Boolean
    get() = switcher.isChecked
    set(value) {
      switcher.isChecked = value
    }
}
