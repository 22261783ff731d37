// Kind 4 of callables.CallableWrapper: an executor task's body, made by the sign-in library's
// legacy/lx/ExecutorTask, which is out of the build; it rejoins CallableWrapper's `when` with it
// (README, "Files out of the build").
package callables

import com.yandex.passport.legacy.lx.AsyncTask

internal fun CallableWrapper.callUnbuilt(): Any? = when (kind) {
    4 -> (target as AsyncTask).compute()
    else -> throw IllegalStateException("Unknown kind $kind")
}
