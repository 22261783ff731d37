package com.yandex.passport.internal.ui.router

import A0.v1_2
import bd.K_2

import kotlinx.coroutines.flow.Flow
/**
 * Wraps the activity in v1_2 with selector 11 and passes it to b.
 */
internal suspend fun Flow<*>.resumeRouterCoroutine(activity: GlobalRouterActivity) {
    b(
        v1_2(
            11,
            activity,
        ),
    )
}
