package com.yandex.passport.internal.ui.router

import android.os.Bundle
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.coroutines.Job

/**
 * The router's steps for one request on its [activity]: read the request's properties, pick the
 * router that runs them, and send them on to the bouncer, where the web sign-in runs (its frames
 * [StateContinuation], [FactoryContinuation] and [SlothContinuation] re-enter its steps).
 */
class Router internal constructor(private val activity: GlobalRouterActivity) {

    /** The request's properties: [params] when given, else the router's intent's ([extras] unused when so). */
    suspend fun loadState(params: LoginProperties?, extras: Bundle?): LoginProperties? =
        params ?: (RouterSupplier(activity, 1).invoke() as LoginProperties?)

    /** Reads the request's properties ([loadState]) and answers the router that runs them: [factory], else this one. */
    suspend fun loadFactory(params: LoginProperties?, factory: Router?): Router? {
        loadState(params, null) ?: return null
        return factory ?: this
    }

    companion object {
        /**
         * Once [state] (the step before, when one runs) is done, [router]'s activity opens the
         * bouncer on [params] (the request's own when none are given), whose web sign-in runs them.
         */
        @JvmStatic
        suspend fun routeToSloth(router: Router, params: LoginProperties?, state: Job?) {
            state?.join()
            val properties = router.loadState(params, null) ?: return
            router.activity.startBouncer(Bundle().apply { putParcelable("passport-login-properties", properties) })
        }
    }
}
