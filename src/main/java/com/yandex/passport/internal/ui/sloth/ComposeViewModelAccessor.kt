/*
 * Acts as a function that returns the activity's view model store for index 0 and its default
 * creation extras for any other index.
 */
package com.yandex.passport.internal.ui.sloth

internal class ComposeViewModelAccessor(
    private val activity: StandaloneSlothComposeActivity,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
