package com.yandex.passport.internal.ui.router

import A0.v1_2

import kotlinx.coroutines.flow.Flow
/**
 * Wraps the activity in v1_2 with selector 11 and collects this flow with it.
 */
internal suspend fun Flow<*>.resumeRouterCoroutine(activity: GlobalRouterActivity) {
    collect(
        v1_2(
            11,
            activity,
        ),
    )
}
