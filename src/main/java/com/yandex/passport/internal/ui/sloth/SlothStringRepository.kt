/*
 * Maps each SlothStringKey to the Android string resource the sloth UI shows for it, so the UI
 * names its texts only by key.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.R
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.StringRepository

internal class SlothStringRepository(val commonErrors: CommonErrors) : StringRepository {
    override fun getStringResId(string: SlothStringKey): Int {
        // The when is an expression with no else branch. Adding a key to SlothStringKey therefore
        // stops compilation until that key is given a resource here.
        return when (string) {
            SlothStringKey.ERROR_DIALOG_MESSAGE -> R.string.passport_webview_unexpected_error_text
            SlothStringKey.ERROR_404 -> R.string.passport_webview_404_error_text
            SlothStringKey.ERROR_NETWORK -> R.string.passport_webview_coonection_lost_error_text
            SlothStringKey.ERROR_BACK -> R.string.passport_webview_back_button_text
            SlothStringKey.WEB_LOADER_FATAL_ERROR_TEXT -> R.string.passport_fatal_error_dialog_text
            SlothStringKey.WEB_LOADER_FATAL_ERROR_DIALOG_BUTTON -> R.string.passport_fatal_error_dialog_button
            SlothStringKey.WEB_LOADER_DBI_SHEET_TITLE -> R.string.passport_debug_information_title
            SlothStringKey.ERROR_TRY_AGAIN -> R.string.passport_reg_try_again
            SlothStringKey.UNSUPPORTED_FORMAT -> R.string.passport_unsupported_format_url
            SlothStringKey.ERROR_BUTTON_CLOSE -> R.string.passport_button_close_for_error
        }
    }
}
