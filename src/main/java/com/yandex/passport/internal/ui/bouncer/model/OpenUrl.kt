/*
 * Result asking to open a URL, tagged with a purpose string.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class OpenUrl(val url: String, val purpose: String) : BouncerResult
