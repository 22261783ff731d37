/*
 * Action whose exception the reducer writes into content.throwable, the same field that Error
 * sets.
 */
package com.yandex.passport.internal.social.esia

data class EsiaError(
    val exception: Throwable?
) : QueryHost
