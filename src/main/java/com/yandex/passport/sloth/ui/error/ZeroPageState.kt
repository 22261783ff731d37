/*
 * Describes what the zero page shows: a progress indicator, an optional error text key and image,
 * and an optional button with its mode and action.
 */
package com.yandex.passport.sloth.ui.error

import com.yandex.passport.sloth.ui.string.SlothStringKey

data class ZeroPageState(
    val isShowProgress: Boolean,
    val errorText: SlothStringKey?,
    val buttonMode: SlothErrorType?,
    val buttonAction: CompletableMapper?,
    val isShowErrorImage: Boolean,
) {
    /** The button's event under the name the Compose screen reads. */
    val uiEvent: CompletableMapper? get() = buttonAction

    companion object {
        /**
         * The starting state has progress on and no error text, image or button.
         */
        val INITIAL = ZeroPageState(
            isShowProgress = true,
            errorText = null,
            buttonMode = null,
            buttonAction = null,
            isShowErrorImage = false,
        )
    }
}
