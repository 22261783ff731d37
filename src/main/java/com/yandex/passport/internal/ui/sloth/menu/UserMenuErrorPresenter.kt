/*
 * Switches the user menu's content view into an error state. It shows the content, icon, title and
 * back button, hides the interaction control, and picks the title text by whether the connection
 * was lost.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.widget.LinearLayout
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository

internal class UserMenuErrorPresenter(
    private val ui: UserMenuView,
    private val stringRepository: SlothStringRepository
) {
    fun showError(connectionLost: Boolean, onBack: () -> Unit) {
        val contentView = ui.contentView
        (contentView.H() as LinearLayout).visibility = 0
        // Here 8 is View.GONE, so the control takes no space; the 0 values nearby are
        // View.VISIBLE.
        contentView.performInteraction.visibility = 8
        contentView.iconView.visibility = 0
        val titleView = contentView.titleView
        titleView.visibility = 0
        val messageKey = if (connectionLost) {
            SlothStringKey.ERROR_CONNECTION_LOST
        } else {
            SlothStringKey.ERROR_UNEXPECTED
        }
        // The interface-typed repository must actually be the internal SlothStringRepository, or
        // this cast throws ClassCastException before any text is set.
        val repository = stringRepository as com.yandex.passport.internal.ui.sloth.SlothStringRepository
        titleView.setText(repository.getStringResId(messageKey))
        val backButton = contentView.backButton
        backButton.visibility = 0
        backButton.setText(repository.getStringResId(SlothStringKey.BACK_BUTTON))
        // The back button is wired last, after its text and visibility are set.
        v5.a_2.h0({ onBack() }, backButton)
    }
}
