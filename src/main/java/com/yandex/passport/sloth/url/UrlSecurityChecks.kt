/*
 * Bundles the redirect checker and the UrlChecker into one value.
 */
package com.yandex.passport.sloth.url

import com.bumptech.glide.c_2
import com.yandex.passport.internal.sloth.UrlChecker

internal class UrlSecurityChecks(
    val redirectChecker: c_2,
    val urlChecker: UrlChecker
)
