/*
 * Suspends while collecting every flow value into a RouterRequest bound to wishSource.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import app.dispatch.RouterRequest
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Any>.WishSourceCollector(wishSource: BouncerWishSource) {
    collect(RouterRequest(8, wishSource))
}
