/*
 * Supplies one of the activity's view-model pieces, chosen by kind: 0 gives the provider factory,
 * 1 gives the ViewModelStore, and any other value gives the default creation extras.
 */
package com.yandex.passport.internal.ui.challenge.logout

class LogoutActivityStoreSupplier(
    private val activity: LogoutActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
                0 -> activity.defaultViewModelProviderFactory
                1 -> activity.viewModelStore
                else -> activity.defaultViewModelCreationExtras
            }
}
