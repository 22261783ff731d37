/*
 * Dialog button handler: kind 0 starts authorizing the activity's track, and any other kind
 * reports cancellation and closes the activity.
 */
package com.yandex.passport.internal.ui.authbytrack

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AuthByTrackClickListener(
    val activity: AuthByTrackActivity,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The branch depends only on the kind set at construction; the pressed button passed as
        // which is ignored.
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                val trackId = activity.trackId
                viewModel.viewModelScope.launch { viewModel.authorizeByTrack(trackId) }
            }
            else -> activity.reporter.reportCancelled(activity.trackId).also { activity.finish() }
        }
    }
}
