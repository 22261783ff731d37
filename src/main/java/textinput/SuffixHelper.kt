package textinput

import com.google.android.material.textfield.TextInputLayout

/**
 * Keeps a text field's suffix ([cacheString]) and puts it back on the field ([setSuffix]) once the
 * field has lost it (R8's name; the sign-in screens' `ui/util/TextWatcherAdapter` kind 3 names it).
 */
class SuffixHelper(@JvmField val view: TextInputLayout, private val suffix: CharSequence?) {

    fun setSuffix(text: CharSequence?) {
        view.suffixText = text
    }

    companion object {
        /** The suffix that [helper] keeps for its field. */
        @JvmStatic
        fun cacheString(helper: SuffixHelper): CharSequence? = helper.suffix
    }
}
