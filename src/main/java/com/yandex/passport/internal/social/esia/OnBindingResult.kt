/*
 * Action whose result the reducer stores as content.result, replacing the earlier value.
 */
package com.yandex.passport.internal.social.esia

data class OnBindingResult(
    val result: WebPageArgs
) : QueryHost
