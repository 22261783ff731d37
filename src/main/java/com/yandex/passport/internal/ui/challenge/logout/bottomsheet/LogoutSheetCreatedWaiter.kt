/*
 * While the activity's lifecycle is at least CREATED, collects its parameters flow and sets the
 * Compose content for each non-null value, skipping nulls. repeatOnLifecycle cancels the
 * collection when the lifecycle falls below CREATED and starts it again when the lifecycle
 * returns. run suspends until the lifecycle is destroyed.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutSheetCreatedWaiter(
    private val activity: LogoutBottomSheetActivity,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                activity.parameters.collect { parameters ->
                    parameters ?: return@collect

                    activity.setComposeContent(parameters)
                }
            }
        }
    }
}
