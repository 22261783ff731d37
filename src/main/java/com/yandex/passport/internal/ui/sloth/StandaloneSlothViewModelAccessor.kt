/*
 * Acts as a function that returns the activity's default view model factory for index 0, its store
 * for 1, and otherwise its creation extras.
 */
package com.yandex.passport.internal.ui.sloth

internal class StandaloneSlothViewModelAccessor(
    private val activity: StandaloneSlothActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
