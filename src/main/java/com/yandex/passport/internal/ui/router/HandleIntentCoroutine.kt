/*
 * Passes the activity's intent to its view model, with a flag that is true when saved state is
 * present.
 */
package com.yandex.passport.internal.ui.router

import android.os.Bundle

internal suspend fun GlobalRouterActivity.handleIntentCoroutine(
    savedInstanceState: Bundle?,
) {
    viewModel
        .value
        .processIntent(
            intent,
            savedInstanceState != null,
        )
}
