/*
 * Each time it is invoked, it returns the activity's ViewModel factory (kind 0), its ViewModel
 * store (kind 1), or its default creation extras (any other kind).
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

class ActivityDelegateLambda internal constructor(
    private val activity: SetCurrentAccountActivity,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
