package com.yandex.passport.sloth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository

/**
 * What the Compose screen (`SlothRoute`) does outside its page: opens a url in the browser
 * ([openExternalBrowser]) and shows the fatal error dialog, whose button closes the screen
 * ([showFatalErrorDialog]). A started activity's result and the debug information are the host's
 * (its activity and [debugInformationDelegate]): nothing of them is shown here.
 */
class SlothUiController(
    private val context: Context,
    private val reporter: SlothUiMarker,
    private val stringRepository: SlothStringRepository,
    private val debugInformationDelegate: SlothDebugInformationDelegate,
) {
    fun onActivityResult(result: ActivityResult, viewModel: SlothViewModel) = Unit

    suspend fun observeDebugInformation() = Unit

    fun openExternalBrowser(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun showFatalErrorDialog(message: String, wishSender: SlothWishSender) {
        AlertDialog.Builder(context)
            .setTitle(stringRepository.getStringResId(SlothStringKey.WEB_LOADER_FATAL_ERROR_TEXT))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(stringRepository.getStringResId(SlothStringKey.WEB_LOADER_FATAL_ERROR_DIALOG_BUTTON)) { _, _ -> wishSender.close() }
            .show()
    }
}
