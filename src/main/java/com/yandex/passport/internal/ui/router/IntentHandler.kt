package com.yandex.passport.internal.ui.router

import android.content.Intent

/**
 * Hands a sign-in request's [Intent] to the router's view model, with whether the router was
 * restored (a restored router has sent its request on already); no intent, no request (its frame
 * [RouteContinuation] re-enters [handle]).
 */
class IntentHandler internal constructor(private val viewModel: GlobalRouterViewModel) {

    suspend fun handle(intent: Intent?, restored: Boolean) {
        viewModel.processIntent(intent ?: return, restored)
    }
}
