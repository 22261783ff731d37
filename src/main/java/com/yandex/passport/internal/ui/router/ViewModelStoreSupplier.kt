/*
 * Returns the activity's ViewModelStore for mode 0 and its default view model creation extras for
 * any other mode.
 */
package com.yandex.passport.internal.ui.router

internal class ViewModelStoreSupplier(
    private val activity: GlobalRouterActivity,
    private val mode: Int,
) : () -> Any? {

    companion object {
        private const val A = 0
    }

    override fun invoke(): Any? {
        return when (mode) {
            A -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
