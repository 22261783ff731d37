package tasks

import app.metro.scheme.SchemeManagerHolder
import io.reactivex.functions.Action

/**
 * R8-merged action chosen by [kind]. Kind 9 (the settings' clear-history confirmation): the scheme
 * manager of [target] forgets its usage data, the most used stations and the last route.
 */
class StoreTask(private val kind: Int, private val target: Any) : Action {
    override fun run() {
        when (kind) {
            9 -> (target as SchemeManagerHolder).schemeManager.clearSchemeUsageData()
            else -> throw IllegalArgumentException("No store task of kind $kind")
        }
    }
}
