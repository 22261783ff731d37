package com.yandex.passport.sloth.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import kotlinx.coroutines.launch

/**
 * What the Compose screen (`SlothRoute`) does outside its page: opens a url in the browser
 * ([openExternalBrowser]) and shows the fatal error dialog, whose button closes the screen
 * ([showFatalErrorDialog]). A started activity's result goes to the page's session ([SlothViewModel.handleResult]); the debug
 * information is the host's ([debugInformationDelegate]): nothing of it is shown here.
 */
class SlothUiController(
    private val context: Context,
    private val reporter: SlothUiMarker,
    private val stringRepository: SlothStringRepository,
    private val debugInformationDelegate: SlothDebugInformationDelegate,
) {
    fun onActivityResult(result: ActivityResult, viewModel: SlothViewModel) {
        viewModel.viewModelScope.launch { viewModel.handleResult(result) }
    }

    suspend fun observeDebugInformation() = Unit

    /** The session's sender the UI's own events go to (the page's session sets it). */
    var eventSender: EventSender? = null

    /** Hands a UI event (the phone number hint's, roundabout `SwitchLambda` 9) on to the page's session. */
    fun send(event: Any) {
        eventSender?.events?.tryEmit(event)
    }

    fun openExternalBrowser(uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this uri; nothing is opened.
        }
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
