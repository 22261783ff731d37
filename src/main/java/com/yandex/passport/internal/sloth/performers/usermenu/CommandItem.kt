/*
 * Pairs a user menu command string with the callback that answers it.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

internal data class CommandItem(
    val command: String,
    val callback: UserMenuResultCallback,
) : UserMenuItem
