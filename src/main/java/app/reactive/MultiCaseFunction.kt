package app.reactive

import android.view.View

/**
 * Runs one of several unrelated actions, chosen by kind. The payload (and usually p0) is cast to
 * the type that case expects, so a mismatched pair throws ClassCastException. Kinds 1-4, 7-14,
 * 17-24 and 26-28, which nothing in the program makes, stand in MultiCaseFunctionUncreated.kt, out
 * of the build; kinds 5, 6, 16, 25 and the SwitchingProvider fall-through (29), whose creators are
 * out of the build, stand in MultiCaseFunctionUnbuilt.kt until they join it.
 */
class MultiCaseFunction(val kind: Int, val payload: Any): (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            15 -> {
                for (view in payload as Array<View>) {
                    view.invalidate()
                }
            }
            0 -> {
                // Takes a fresh snapshot and swaps in a new cached Maybe. Subscribers that already
                // received the old one are not updated.
                val stateSource = payload as CachedStateSource<Any>
                val state = stateSource.source.firstElement()
                stateSource.cachedState = state.cache()
            }
            else -> throw IllegalArgumentException("No case $kind")
        }
    }
}
