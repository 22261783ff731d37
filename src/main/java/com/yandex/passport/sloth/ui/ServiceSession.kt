package com.yandex.passport.sloth.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The action run on each of the session's events, as a suspend `(value) -> Unit`: the user's wish goes
 * to the host ([wishForwarder], which reports it), an activity the page asks for starts for its result
 * ([launcher]). `SlothUiLaunchCoroutine` makes it for the screen's session.
 */
internal class ServiceSession(
    @Suppress("UNUSED_PARAMETER") tree: Flow<*>,
    @Suppress("UNUSED_PARAMETER") debugState: SlothDebugInformationDelegate,
    private val wishForwarder: WishForwarder,
    @Suppress("UNUSED_PARAMETER") model: SlothEventSink,
    private val launcher: ActivityResultLauncher<Intent>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(event: Any?, continuation: Continuation<Unit>): Any? {
        when (event) {
            is SlothCancelEvent -> wishForwarder.consume(event)
            is Intent -> launcher.launch(event)
        }
        return Unit
    }
}
