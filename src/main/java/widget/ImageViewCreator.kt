package widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * A text field with a placeholder view over it and a clear button (R8's name; the sign-in screens'
 * `ui/util/TextWatcherAdapter` kind 1 and `EditorActionListener`'s other kind name it). The watcher
 * keeps [text], the clear button's and the placeholder's state; the keyboard's action ends the
 * input ([onDone]).
 */
open class ImageViewCreator(
    @JvmField val editText: EditText,
    @JvmField val hintView: View,
    @JvmField val clearView: View,
) {
    @JvmField
    var text: CharSequence? = null

    /** Whether the placeholder view shows while the field is empty and unfocused. */
    @JvmField
    var showPlaceholder = true

    @JvmField
    var focused = false

    private var clearVisible = false

    private val hint: CharSequence? = editText.hint

    fun setClearVisible(visible: Boolean) {
        clearVisible = visible
    }

    /** The field's own hint shows only while the placeholder view does not. */
    fun updateHint() {
        editText.hint = if (hintView.visibility == View.VISIBLE) null else hint
    }

    /** The clear button acts only while there is text to clear. */
    fun updateClear() {
        clearView.isEnabled = clearVisible
    }

    /** The keyboard's action: the field gives up its focus and the keyboard hides. */
    fun onDone() {
        editText.clearFocus()
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
