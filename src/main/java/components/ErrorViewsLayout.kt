package components

import android.view.View
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import com.yandex.passport.internal.widget.ErrorView

/**
 * A screen's content [container] under its two [errorViews]: whenever an error view is laid out
 * again, the container's top margin follows the lowest error view's bottom (kind 6).
 * `WebcardSupplier` 6 reads it.
 */
class ErrorViewsLayout(@JvmField val container: View, @JvmField val errorViews: Array<ErrorView>) {

    private val relayout = WebcardSupplier(6, this)

    init {
        for (view in errorViews) {
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> relayout() }
        }
    }
}
