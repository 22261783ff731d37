/*
 * Action whose throwable, possibly null, the reducer copies into content.throwable.
 */
package com.yandex.passport.internal.social.esia

data class Error(
    val throwable: Throwable?
) : QueryHost
