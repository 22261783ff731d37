package com.yandex.passport.internal.filter

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

/**
 * Written (in no file; R8 merged several lazy initializers of the sign-in library under this name,
 * each picked by [kind]): the ones whose callers build, both for the activity tracker
 * (`ui/util/ActivityTracker`): 24 its list of resumed activities (weak references, the newest
 * last), 25 the flow it tells each destroyed activity on.
 */
class RegexFilter(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        24 -> ArrayList<WeakReference<Activity>>()
        25 -> MutableSharedFlow<Activity>()
        else -> throw IllegalArgumentException("RegexFilter kind $kind")
    }
}
