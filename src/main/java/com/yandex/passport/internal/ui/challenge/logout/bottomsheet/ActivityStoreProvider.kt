/*
 * Supplies, as a no-argument function, the activity's view-model store when index is 0 and its
 * default view-model creation extras for any other index.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

class ActivityStoreProvider(private val activity: LogoutBottomSheetActivity, private val index: Int) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
