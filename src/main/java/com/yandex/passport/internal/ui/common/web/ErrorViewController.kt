/*
 * Clips the chooser's web view to a rounded rectangle once, at construction, and switches the
 * screen to an error state on request. `showError` shows the error layout with the given message
 * and hides the progress and web views.
 */
package com.yandex.passport.internal.ui.common.web

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.yandex.passport.R

class ErrorViewController(val ui: ChooserSuspendLambda) {

    init {
        // Настройка обрезки на скруглённые края.
        ui.webView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is read from resources on each outline request rather than cached in
                // a field.
                val radius = view.resources
                    .getDimension(R.dimen.passport_web_view_outline_corner_radius)
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this flag the outline only shapes shadows and the corners would not be clipped.
        ui.webView.clipToOutline = true
    }

    fun showError(errorMessageId: Int) {
        ui.errorLayout.visibility = View.VISIBLE
        val errorMessageTextView: TextView =
            ui.errorLayout.requireViewById<TextView>(R.id.text_error_message)
        // `errorMessageId` is a string resource id, not literal text.
        errorMessageTextView.setText(errorMessageId)
        ui.progressLayout.visibility = View.GONE
        ui.webView.visibility = View.GONE
    }
}
