package com.yandex.passport.internal.filter

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

/**
 * Lazy initializers of the sign-in library that R8 merged under this name, each picked by [kind]; here
 * the ones whose callers build, both for the activity tracker (`ui/util/ActivityTracker`): 24 its list
 * of resumed activities (weak references, the newest last), 25 the flow it tells each destroyed
 * activity on; 15 the connection-lost screen's saved back-button state (`ConnectionLostScreen`),
 * hidden until its state's flow shows it; 16 the bouncer's web sign-in's saved view-model key
 * (`SlothContentLambda`): one of its own per screen (a guess).
 */
class RegexFilter(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> mutableStateOf(false)
        16 -> mutableStateOf(java.util.UUID.randomUUID().toString())
        24 -> ArrayList<WeakReference<Activity>>()
        25 -> MutableSharedFlow<Activity>()
        else -> throw IllegalArgumentException("RegexFilter kind $kind")
    }
}
