/*
 * Carries the item string and optional params of a finished user menu.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

internal data class FinishItem(
    val item: String,
    val params: String?,
) : UserMenuItem
