/*
 * Wraps one UrlHolder as a value type whose equality follows the url.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.common.url.UrlHolder

internal data class ProcessReturnUrl(val url: UrlHolder)
