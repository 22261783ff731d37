/*
 * Builds a preference row from the preference_check layout, with a title, an optional info line
 * and a checkmark that setChecked shows or hides. Styled attributes are read only when an
 * AttributeSet is given, so the context-only constructor keeps the inflated layout as it is.
 */
package ru.yandex.metro.preferences.ui.root.widget

import android.content.Context
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.yandex.metro.R
import androidx.constraintlayout.widget.ConstraintLayout

class PreferenceCheck : ConstraintLayout {

  /**
   * Each secondary constructor body runs after the property initializers, so root and the child
   * views exist when initFromAttributes uses them.
   */
  constructor(context: Context) : super(context) {
    initFromAttributes(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initFromAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    initFromAttributes(context, attrs, defStyleAttr)
  }

  private val root: View = LayoutInflater.from(context).inflate(R.layout.preference_check, this, true)

  private val title: TextView
    by a_2.F(root, R.id.title)

  private val info: TextView
    by a_2.F(root, R.id.info)

  private val check: ImageView
    by a_2.F(root, R.id.check)

  private fun initFromAttributes(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) {
    attrs?.let {
      root.isClickable = true
      val a = context.obtainStyledAttributes(it, R.styleable.PreferenceCheck, defStyleAttr, 0)
      val titleText = a.getString(R.styleable.PreferenceCheck_pcTitle)
      // A resource id of 0 means the attribute is unset, and the layout's own text appearance is
      // then kept.
      val titleTextAppearance = a.getResourceId(R.styleable.PreferenceCheck_pcTitleTextAppearance, 0)
      val infoText = a.getString(R.styleable.PreferenceCheck_pcInfo)
      val infoTextAppearance = a.getResourceId(R.styleable.PreferenceCheck_pcInfoTextAppearance, 0)
      title.text = titleText
      if (titleTextAppearance != 0) {
        title.setTextAppearance(titleTextAppearance)
      }
      if (infoTextAppearance != 0) {
        info.setTextAppearance(infoTextAppearance)
      }
      // Missing or empty info text removes the line from the layout instead of leaving a blank
      // gap.
      if (TextUtils.isEmpty(infoText)) {
        info.visibility = View.GONE
      } else {
        info.text = infoText
        info.visibility = View.VISIBLE
      }
      // The checkmark takes no clicks and saves no state of its own. Taps reach the row, and the
      // caller sets the mark through setChecked.
      check.isClickable = false
      check.isSaveEnabled = false
      // Starts unchecked whenever attributes were given.
      setChecked(false)
      // The TypedArray is released only after the last read from it.
      a.recycle()
    }
  }

  fun setChecked(checked: Boolean) {
    check.visibility = when {
      checked -> View.VISIBLE
      else    -> View.GONE
    }
  }
}
